/*
 * Drives HomeActivity under Robolectric on a 360dp-wide screen and checks what the app grid shows
 * and how it reacts to taps, menus, stored options, HOME intents and overscroll. Before each test
 * three apps are registered and a refresh runs. The activity then starts through start, and settle
 * is called after changes before the attached grid cells are inspected. StatusBarManager is
 * shadowed by ShadowShade, which only counts shade expansions.
 */
package com.prisafen.launcher.ui.activity;

import static app.icon.LauncherTestApps.addApp;
import static app.icon.LauncherTestApps.blockDisk;
import static app.icon.LauncherTestApps.refresh;
import static app.icon.LauncherTestApps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.StatusBarManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.icon.AppListManager;
import app.launcher.AppEntry;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.fragment.BasicAppListFragment;
import com.prisafen.launcher.ui.widget.AppIconView;
import com.prisafen.launcher.ui.widget.AutoFitRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import prefs.LauncherPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = HomeActivityTest.ShadowShade.class)
public class HomeActivityTest {
    /** Records the notification shade's expansion. */
    @Implements(StatusBarManager.class)
    public static class ShadowShade {
        /**
         * The counter is static, so it outlives any single activity, and the overscroll test
         * resets it to 0 before each count it checks.
         */
        static int expanded;

        /**
         * Replaces the platform call, so opening the shade only increments the counter, which can
         * then be asserted.
         */
        @Implementation
        protected void expandNotificationsPanel() {
            expanded++;
        }
    }

    private final App app = (App) RuntimeEnvironment.getApplication();
    private String alpha;
    private String beta;
    private String gamma;

    @Before
    public void registerApps() throws Exception {
        // addApp returns a key that later calls pass to hideApp, pinApp and getAppsSnapshot.
        // refresh runs once, after all three apps are added.
        alpha = addApp("com.example.alpha", "Alpha", 1000L);
        beta = addApp("com.example.beta", "Beta", 2000L);
        gamma = addApp("com.example.gamma", "Gamma", 3000L);
        refresh();
    }

    private ActivityController<HomeActivity> start() throws Exception {
        // setup() takes the activity through create, start and resume, and settle() runs before
        // the controller is returned.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return controller;
    }

    private static BasicAppListFragment grid(HomeActivity activity) {
        // The grid fragment is found under a tag equal to its class name.
        return (BasicAppListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BasicAppListFragment.class.getName());
    }

    /**
     * Only attached children are read, so apps scrolled off screen are missing. A cell whose title
     * is not VISIBLE yields "" instead of its text.
     */
    private static List<String> shownTitles(HomeActivity activity) {
        RecyclerView recycler = grid(activity).recyclerView;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = ((AppIconView) recycler.getChildAt(i)).titleTextView;
            titles.add(title.getVisibility() == View.VISIBLE ? title.getText().toString() : "");
        }
        return titles;
    }

    /**
     * Matches on the app's title rather than the shown text, so it still finds cells when labels
     * are hidden. It throws AssertionError when no attached cell matches.
     */
    private static View cellOf(HomeActivity activity, String title) {
        RecyclerView recycler = grid(activity).recyclerView;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            AppIconView cell = (AppIconView) recycler.getChildAt(i);
            if (cell.getData().appInfo.getTitle().equals(title)) {
                return cell;
            }
        }
        throw new AssertionError(title + " not shown");
    }

    @Test
    public void startShowsTheVisibleAppsSortedWithLabelsAndMarks() throws Exception {
        // Gamma is hidden and Beta pinned before the activity starts, so the grid must leave Gamma
        // out and mark only Beta as a favorite.
        app.getApplicationListManager().hideApp(gamma);
        app.getApplicationListManager().pinApp(beta);
        settle();
        HomeActivity activity = start().get();

        List<String> titles = shownTitles(activity);
        // Besides Alpha and Beta, the grid lists two entries that addApp never registered, all in
        // alphabetical order.
        assertEquals(List.of("Alpha", "Beta", "Launcher settings", "Prisafen Launcher"), titles);
        AppIconView betaCell = (AppIconView) cellOf(activity, "Beta");
        assertEquals(View.VISIBLE, betaCell.favoriteIndicatorView.getVisibility());
        assertEquals(View.INVISIBLE, ((AppIconView) cellOf(activity, "Alpha")).favoriteIndicatorView.getVisibility());
        AutoFitRecyclerView recycler = grid(activity).recyclerView;
        // 360 / 88 truncates to 4, so the layout manager must use four columns.
        assertEquals(360 / 88, recycler.appGridLayoutManager.getSpanCount());
        assertEquals("A", grid(activity).adapter.getSectionName(0));
        // Starting the activity must ask for the home role; the options-menu test drains this
        // request before it counts its own starts.
        assertEquals(android.app.role.RoleManager.ACTION_REQUEST_ROLE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void progressShowsWhileTheFirstRefreshRunsWithNoApps() throws Exception {
        AppListManager manager = app.getApplicationListManager();
        CountDownLatch release = blockDisk();
        // entries is cleared while holding manager.lock. With the latch from blockDisk still
        // closed, the scheduled refresh cannot finish.
        synchronized (manager.lock) {
            manager.entries.clear();
        }
        manager.refreshRequested = true;
        manager.scheduleRefresh();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // One second of main-looper time passes while the refresh is still held back, and the
        // progress bar must be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, grid(activity).loadingProgressBar.getVisibility());
        release.countDown();
        settle();
        assertEquals(View.GONE, grid(activity).loadingProgressBar.getVisibility());
        // Five cells: the three registered apps plus the two extra entries.
        assertEquals(5, grid(activity).recyclerView.getChildCount());
    }

    @Test
    public void storedOptionsApplyOnTheNextResume() throws Exception {
        ActivityController<HomeActivity> controller = start();
        // The options are stored while the activity runs and only take effect after pause and
        // resume. A sort order stored as 1 must put the launcher's own entry first.
        LauncherPrefs.preferences.edit().putBoolean(app.getString(R.string.pref_key_show_labels), false)
                .putInt("key_app_sort_order", 1).commit();
        controller.pause().resume();
        settle();
        // With labels off, no cell's title is VISIBLE, so shownTitles reports "" for all five.
        assertEquals(List.of("", "", "", "", ""), shownTitles(controller.get()));
        assertEquals("Prisafen Launcher", ((AppIconView) grid(controller.get()).recyclerView.getChildAt(0)).getData().appInfo.getTitle());
    }

    @Test
    public void iconsRegeneratedAndANewIconSizeShowOnTheNextResume() throws Exception {
        ActivityController<HomeActivity> controller = start();
        // The drawable is kept so it can be compared by identity after the icons are regenerated.
        Object shownIcon = ((AppIconView) cellOf(controller.get(), "Alpha")).iconImageView.getDrawable();
        assertNotNull(shownIcon);
        // The icons are regenerated while settings is open.
        controller.pause();
        // Clearing the icon timestamps while paused must lead to new drawables, so after resume
        // Alpha has to show a different drawable instance.
        app.getApplicationIconManager().clearTimestamps();
        settle();
        controller.resume();
        settle();
        assertTrue(((AppIconView) cellOf(controller.get(), "Alpha")).iconImageView.getDrawable() != shownIcon);

        controller.pause();
        // A new icon scale of 1.1 stored while paused must reach every attached cell on resume.
        LauncherPrefs.preferences.edit().putFloat("KEY_APP_ICON_SCALE", 1.1f).commit();
        controller.resume();
        settle();
        RecyclerView recycler = grid(controller.get()).recyclerView;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            assertEquals(1.1f, ((AppIconView) recycler.getChildAt(i)).getScale(), 0.001f);
        }
    }

    @Test
    public void tappingACellLaunchesItsAppAndAGoneAppAsksForAReload() throws Exception {
        HomeActivity activity = start().get();
        cellOf(activity, "Alpha").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.alpha/com.example.alpha.Main", started.getComponent().flattenToString());

        // With checkActivities(true), Robolectric makes startActivity throw for an intent that no
        // activity resolves.
        shadowOf(app).checkActivities(true);
        // refreshRequested is cleared first, so the last assertion proves that the failed launch
        // set it.
        app.getApplicationListManager().refreshRequested = false;
        cellOf(activity, "Beta").performClick();
        assertEquals(activity.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(app.getApplicationListManager().refreshRequested);
    }

    @Test
    public void longPressMenuOffersTheActionsThatFitAndAppliesThem() throws Exception {
        HomeActivity activity = start().get();
        BasicAppListFragment grid = grid(activity);
        // The long press marks the cell the menu is for. The menu is then built by calling
        // onCreateContextMenu directly on a ContextMenuBuilder.
        cellOf(activity, "Alpha").performLongClick();
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        grid.onCreateContextMenu(menu, grid.recyclerView, null);
        // Alpha is neither pinned nor hidden, so add-to-favorites and hide are offered and unhide
        // is not.
        assertNotNull(menu.findItem(R.id.action_app_add_to_favorites));
        assertNotNull(menu.findItem(R.id.action_app_hide));
        assertNull(menu.findItem(R.id.action_app_unhide));

        // Handling the item returns true and clears contextMenuItem. The hidden app leaves the
        // grid only after settle().
        assertTrue(grid.onContextItemSelected(menu.findItem(R.id.action_app_hide)));
        assertNull(grid.contextMenuItem);
        settle();
        assertFalse(shownTitles(activity).contains("Alpha"));
        assertTrue(((AppEntry) app.getApplicationListManager().getAppsSnapshot().get(alpha)).appState.isHidden());
    }

    @Test
    public void optionsMenuOpensEachTargetOnce() throws Exception {
        HomeActivity activity = start().get();
        // Empties the queue of started activities, which still holds the home-role request, so
        // each menu check sees only its own intents.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home-role request of the start
        }
        shadowOf(activity).clickMenuItem(R.id.action_app_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Null after the first intent shows that the menu item started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity).clickMenuItem(R.id.action_search);
        assertTrue(activity.isSearchVisible());
    }

    @Test
    public void homeClosesSearchAndBackOnlyTogglesIt() throws Exception {
        ActivityController<HomeActivity> controller = start();
        HomeActivity activity = controller.get();
        // The first back opens search instead of finishing the activity, and the second back
        // closes it.
        activity.onBackPressed();
        assertTrue(activity.isSearchVisible());
        activity.onBackPressed();
        assertFalse(activity.isSearchVisible());
        assertFalse(activity.isFinishing());

        activity.setSearchVisible(true);
        // A HOME intent closes an open search. A second HOME, with the looper drained, must leave
        // it closed.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isSearchVisible());
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isSearchVisible());
    }

    @Test
    public void homeOnAScrolledGridShowsTheFirstAppWithTheShippedSettings() throws Exception {
        // Sixty extra apps, App 10 to App 69, make the grid longer than the screen, so scrolling
        // to the end detaches Alpha's cell.
        for (int i = 10; i < 70; i++) {
            addApp("com.example.app" + i, "App " + i, 1000L);
        }
        refresh();
        ActivityController<HomeActivity> controller = start();
        RecyclerView recycler = grid(controller.get()).recyclerView;
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shownTitles(controller.get()).contains("Alpha"));

        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        // HOME on a scrolled grid must bring it back to the top within two seconds of looper time,
        // with Alpha as the first attached child.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Alpha", ((AppIconView) recycler.getChildAt(0)).getData().appInfo.getTitle());
    }

    @Test
    public void pullingPastTheTopOpensTheShadeWhenAllowed() throws Exception {
        HomeActivity activity = start().get();
        AutoFitRecyclerView recycler = grid(activity).recyclerView;
        ShadowShade.expanded = 0;
        for (int i = 0; i < 6; i++) {
            // Each scroll of -40 at the top counts as one pull. With the stored defaults, six
            // pulls expand the shade exactly once.
            recycler.scrollBy(0, -40);
        }
        assertEquals(6, recycler.overscrollPullCount);
        assertEquals(1, ShadowShade.expanded);

        // With high sensitivity on, two pulls already open the shade. The pull counter and
        // expansions are reset first so that only these pulls count.
        LauncherPrefs.preferences.edit().putBoolean(activity.getString(R.string.pref_key_show_status_bar_high_sensitivity), true).commit();
        recycler.overscrollPullCount = 0;
        ShadowShade.expanded = 0;
        recycler.scrollBy(0, -40);
        recycler.scrollBy(0, -40);
        assertEquals(1, ShadowShade.expanded);

        // With shade expansion turned off, pulls are no longer counted at all.
        LauncherPrefs.preferences.edit().putBoolean(activity.getString(R.string.pref_key_expand_status_bar), false).commit();
        recycler.overscrollPullCount = 0;
        recycler.scrollBy(0, -40);
        assertEquals(0, recycler.overscrollPullCount);
    }
}
