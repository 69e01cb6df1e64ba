/*
 * Checks the home screen's paged app list. With 30 test apps on a fixed 360 by 640 dp screen in
 * pager list mode, apps are split into pages of pageSize, each shown by a BasicAppListFragment,
 * with one dot per page. Further tests cover launching, the context menu and search from a page
 * cell, and keeping the current page across recreation and a home intent.
 */
package app.launcher.ui;

import static app.icon.LauncherTestApps.addApp;
import static app.icon.LauncherTestApps.refresh;
import static app.icon.LauncherTestApps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.android.internal.view.menu.ContextMenuBuilder;
import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.HomeActivity;
import com.prisafen.launcher.ui.fragment.BasicAppListFragment;
import com.prisafen.launcher.ui.widget.AppIconView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import prefs.LauncherPrefs;

/**
 * A fixed screen size keeps the computed page size the same on every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppListPagerFragmentTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void pagerModeWithManyApps() throws Exception {
        for (int i = 10; i < 40; i++) {
            addApp("com.example.app" + i, "App " + i, 1000L);
        }
        // The tests expect list mode "1" to show the pager; the preference is committed before the
        // refresh and the activity start.
        LauncherPrefs.preferences.edit().putString(app.getString(R.string.pref_key_list_mode), "1").commit();
        refresh();
    }

    private ActivityController<HomeActivity> start() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Lets the app list load and the pages build before the tests look at them.
        settle();
        return controller;
    }

    private static AppListPagerFragment pager(HomeActivity activity) {
        return (AppListPagerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AppListPagerFragment.class.getName());
    }

    private static BasicAppListFragment page(AppListPagerFragment pager, int position) {
        // Pages are found by the tag "f" followed by their position.
        Fragment page = pager.getChildFragmentManager().findFragmentByTag("f" + position);
        return (BasicAppListFragment) page;
    }

    private static int dots(AppListPagerFragment pager) {
        // The indicator's first child holds one view per dot.
        return ((ViewGroup) pager.dotsIndicator.getChildAt(0)).getChildCount();
    }

    private static String firstTitle(BasicAppListFragment page) {
        return ((AppIconView) page.recyclerView.getChildAt(0)).getData().appInfo.getTitle();
    }

    @Test
    public void appsAreSplitIntoPagesThatFitAndFollowTheMap() throws Exception {
        HomeActivity activity = start().get();
        AppListPagerFragment pager = pager(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.app_list_pager_fragment_container_view).getVisibility());
        int pageSize = pager.pagerAdapter.pageItems.pageSize;
        int apps = pager.pagerAdapter.pageItems.items.size();
        assertTrue(pageSize > 0 && pageSize < apps);
        // This is ceiling division: 31 items in pages of 12 would give (31 + 11) / 12 = 3 pages.
        assertEquals((apps + pageSize - 1) / pageSize, pager.pagerAdapter.getItemCount());
        BasicAppListFragment first = page(pager, 0);
        assertEquals(pageSize, first.adapter.getItemCount());
        assertEquals("App 10", firstTitle(first));
        assertEquals(View.VISIBLE, pager.dotsIndicator.getVisibility());
        assertEquals(pager.pagerAdapter.getItemCount(), dots(pager));

        // Jumps without animation; settle then lets the second page be created.
        pager.viewPager.setCurrentItem(1, false);
        settle();
        // Page 1 starts with the item at index pageSize in the full list.
        assertEquals(pager.pagerAdapter.pageItems.items.get(pageSize), page(pager, 1).adapter.items.get(0));

        int pages = pager.pagerAdapter.getItemCount();
        // Adds exactly one page's worth of new apps, so the page count grows by one whatever the
        // remainder was.
        for (int i = 40; i < 40 + pageSize; i++) {
            addApp("com.example.app" + i, "App " + i, 1000L);
        }
        refresh();
        assertEquals(pages + 1, pager.pagerAdapter.getItemCount());
        assertEquals(pages + 1, dots(pager));
    }

    @Test
    public void pageCellsLaunchOpenTheMenuAndSearch() throws Exception {
        HomeActivity activity = start().get();
        // Drains the queue of started activities so the next read is the launch.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home-role request of the start
        }
        BasicAppListFragment first = page(pager(activity), 0);
        View cell = first.recyclerView.getChildAt(0);
        cell.performClick();
        assertEquals("com.example.app10/com.example.app10.Main",
                shadowOf(activity).getNextStartedActivity().getComponent().flattenToString());

        cell.performLongClick();
        // Builds the menu by calling onCreateContextMenu directly with a menu builder.
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        first.onCreateContextMenu(menu, first.recyclerView, null);
        assertNotNull(menu.findItem(R.id.action_app_hide));

        // A menu item carrying the search id is enough to show search.
        first.onOptionsItemSelected(menu.add(0, R.id.action_search, 0, "search"));
        assertTrue(activity.isSearchVisible());
    }

    @Test
    public void currentPageSurvivesRecreationAndHomeReturnsToTheFirst() throws Exception {
        ActivityController<HomeActivity> controller = start();
        pager(controller.get()).viewPager.setCurrentItem(1, false);
        // The selected page is expected to survive recreation.
        controller.recreate();
        settle();
        HomeActivity activity = controller.get();
        assertEquals(1, pager(activity).viewPager.getCurrentItem());

        // A home intent to the running activity returns the pager to page 0 once the looper idles.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager(activity).viewPager.getCurrentItem());
    }
}
