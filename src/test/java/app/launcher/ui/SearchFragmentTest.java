/*
 * Drives the home screen's search panel under Robolectric. Setup adds three apps, starts
 * HomeActivity, opens search and idles the main looper. Each test then types through the
 * fragment's edit text and reads the results back from the RecyclerView's SearchAdapter. The
 * helpers idle the looper after each step because filtering, focus and keyboard changes are posted
 * to it rather than applied at once. Launches are checked through the shadow activity's queue of
 * started intents, so setup empties that queue first.
 */
package app.launcher.ui;

import static app.icon.LauncherTestApps.addApp;
import static app.icon.LauncherTestApps.refresh;
import static app.icon.LauncherTestApps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import app.launcher.AppEntry;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.HomeActivity;
import com.prisafen.launcher.ui.activity.SettingsActivity;
import com.prisafen.launcher.ui.widget.AppIconView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchFragmentTest {
    /**
     * The Robolectric application cast to the launcher's App class, used to reach its app list
     * manager and its package manager.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private HomeActivity activity;
    private SearchFragment search;
    /**
     * Flattened component name that addApp returns for the Maps app; tests compare the components
     * of launched intents against it.
     */
    private String maps;

    @Before
    public void openSearch() throws Exception {
        addApp("com.example.mail", "Mail", 1000L);
        maps = addApp("com.example.maps", "Maps", 1000L);
        addApp("com.example.music", "Music", 1000L);
        refresh();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        activity = controller.get();
        // Every intent queued during startup is drained here, so each test's
        // getNextStartedActivity returns only what that test launched.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the home-role request of the start
        }
        // The fragment is found by a tag equal to its class name; any other tag would leave search
        // null.
        search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag(SearchFragment.class.getName());
        activity.setSearchVisible(true);
        // Advancing the looper clock by 200 ms runs delayed work posted as search opens, so it has
        // run before a test checks focus or the keyboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void type(String text) {
        // Setting the text fires the edit text's watcher; idling then runs the filtering and
        // result publishing it posts, so rows() sees the new list.
        search.searchEditText.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        // Every adapter item is cast to AppEntry, including the web and Play Store search rows,
        // whose titles come from the same getTitle call.
        for (Object item : adapter().items) {
            titles.add(((AppEntry) item).appInfo.getTitle());
        }
        return titles;
    }

    private androidx.recyclerview.widget.RecyclerView recycler() {
        // The recycler is looked up inside the search container, so a RecyclerView elsewhere in
        // the activity is not returned.
        return activity.findViewById(R.id.search_fragment_container_view).findViewById(R.id.recycler_view);
    }

    private app.list.SearchAdapter adapter() {
        return (app.list.SearchAdapter) recycler().getAdapter();
    }

    private boolean keyboardShown() {
        // Reads the shadow input method manager's record of whether the soft keyboard is showing.
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    @Test
    public void searchOpensFocusedWithTheKeyboardAndTheBackArrowClosesIt() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_fragment_container_view).getVisibility());
        assertTrue(search.searchEditText.hasFocus());
        assertTrue(keyboardShown());
        // The back arrow must both hide the panel and dismiss the keyboard, which is checked after
        // the posted work has run.
        activity.findViewById(R.id.search_back_imageview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isSearchVisible());
        assertFalse(keyboardShown());
    }

    @Test
    public void typingFiltersByTitleFavouritesFirstWithTheSearchRows() {
        // Pinning Music before typing makes it the only favourite, and the expected order below
        // puts it first.
        app.getApplicationListManager().pinApp("com.example.music/com.example.music.Main");
        type("m");
        // A long idle after the first query lets any delayed filtering from it finish, so the
        // second query starts from a settled state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type("M");
        // The uppercase query still matches all three titles, so matching ignores case. Music
        // leads as the favourite, Mail and Maps follow alphabetically, and the two search rows
        // come last.
        assertEquals(List.of("Music", "Mail", "Maps", "Search the web", "Search the Play Store"), rows());
        // The clear button shows while the field holds text, and the check after clearing shows
        // that it hides again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_input_clear_image_view).getVisibility());

        // "MAP" narrows the list to Maps alone, and the search rows stay appended.
        type("MAP");
        assertEquals(List.of("Maps", "Search the web", "Search the Play Store"), rows());
        type("zzz");
        // With no matching app, only the two search rows remain.
        assertEquals(List.of("Search the web", "Search the Play Store"), rows());

        activity.findViewById(R.id.search_input_clear_image_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", search.searchEditText.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.search_input_clear_image_view).getVisibility());
        // An empty query lists the apps again; containsAll is used because the row list may hold
        // more than the three titles.
        assertTrue(rows().containsAll(List.of("Mail", "Maps", "Music")));
    }

    @Test
    public void rowsLaunchTheAppTheWebSearchOrTheStoreSearch() {
        type("maps");
        // With the query "maps", the first child is the Maps row, an AppIconView.
        AppIconView first = (AppIconView) recycler().getChildAt(0);
        first.performClick();
        assertEquals(maps, shadowOf(activity).getNextStartedActivity().getComponent().flattenToString());
        // Launching an app also closes the search panel.
        assertFalse(activity.isSearchVisible());

        // A browser is registered for the exact web-search URL, so the package manager has an
        // activity that resolves it when the row is tapped.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=maps"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // onItemClick is called directly with the adapter's web-search item; the view argument
        // only stands for the tapped view, here reused from the app row.
        search.onItemClick(first, adapter().webSearchItem);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());

        search.onItemClick(first, adapter().playStoreSearchItem);
        // The store search uses the market scheme with the query and an apps category.
        assertEquals("market://search?q=maps&c=apps", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void keyboardSearchLaunchesTheOnlyMatchOrHidesTheKeyboard() {
        type("maps");
        // Sending IME_ACTION_SEARCH while exactly one app matches launches that app.
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertNotNull(launched);
        assertEquals(maps, launched.getComponent().flattenToString());

        // The launch closed search, so it is reopened and given the same 200 ms as in setup.
        activity.setSearchVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        type("m");
        // Three apps match "m", so the search key launches nothing and only hides the keyboard.
        search.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(keyboardShown());
    }

    @Test
    public void onlyAppRowsHaveAContextMenu() {
        type("maps");
        View appRow = recycler().getChildAt(0);
        // The long click selects the Maps row, and onCreateContextMenu then builds its menu for
        // that row; the recycler is passed as the view and no menu info is needed.
        appRow.performLongClick();
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        search.onCreateContextMenu(menu, recycler(), null);
        assertNotNull(menu.findItem(R.id.action_app_hide));

        // Child 1 is the web-search row for "maps"; long-clicking it leaves no suggestion
        // selected, so no menu would be built.
        recycler().getChildAt(1).performLongClick();
        assertNull(search.getSelectedSuggestion());
    }

    @Test
    public void anAppListUpdateWhileAFilterRunsNotifiesEachRowOnce() {
        // A one-element array lets the observer callbacks update the tally; it starts at the
        // current item count.
        int[] notified = {adapter().getItemCount()};
        adapter().registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change resets the tally to the count, while range events adjust it, so a
                // row notified twice leaves the tally different from the real count.
                notified[0] = adapter().getItemCount();
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notified[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notified[0] -= count;
            }
        });
        // On a device the filter publishes from its own thread, so a reload can come between a
        // new query and its results.
        adapter().query = "ma";
        // Reloading the list while a query is set must notify each row once, leaving the tally
        // equal to the item count.
        search.loadHistory();
        assertEquals(adapter().getItemCount(), notified[0]);
    }

    @Test
    public void resultsFollowTheAppMapAndTheSettingsButtonOpensSettings() throws Exception {
        type("ma");
        // Mango is added after "ma" has been typed; once the app list refreshes, the results must
        // include it without retyping.
        addApp("com.example.mango", "Mango", 1000L);
        refresh();
        assertTrue(rows().contains("Mango"));

        activity.findViewById(R.id.search_settings_imageview).performClick();
        // The settings button starts SettingsActivity, checked by class name.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
