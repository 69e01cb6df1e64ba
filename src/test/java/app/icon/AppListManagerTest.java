/*
 * Checks AppListManager against apps registered on Robolectric's package manager. It covers the
 * first load, which includes a settings entry whose icon is drawn too, a package removed through a
 * broadcast, and pin and hide flags that are saved, restored and kept in icon passes. blockDisk
 * holds disk work so refreshState can be read as 2 while a refresh is pending. Once the latch is
 * released, settle drains the disk executor and the main looper until refreshState reads 1.
 */
package app.icon;

import static app.icon.LauncherTestApps.addApp;
import static app.icon.LauncherTestApps.refresh;
import static app.icon.LauncherTestApps.blockDisk;
import static app.icon.LauncherTestApps.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.launcher.AppEntry;

import com.prisafen.launcher.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.LauncherPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class AppListManagerTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void startLoadsEveryLaunchableAppAndTheSettingsEntry() throws Exception {
        // addApp returns the component id, which is the package, a slash and the package's ".Main"
        // activity; this id keys the map the listener hears.
        String alpha = addApp("com.example.alpha", "Alpha", 1000L);
        String beta = addApp("com.example.beta", "Beta", 2000L);
        // Holding the disk executor keeps the load that the constructor starts from finishing, so
        // the listener is in place and refreshState can be read before any result arrives.
        CountDownLatch release = blockDisk();
        AppListManager manager = new AppListManager(app);
        // A one-element array lets the lambda store the map it is handed.
        HashMap<String, AppEntry>[] heard = new HashMap[1];
        manager.addListener(map -> heard[0] = map);
        assertEquals(2, manager.refreshState);
        release.countDown();
        settle();

        assertEquals(1, manager.refreshState);
        assertNotNull(heard[0]);
        AppEntry entry = heard[0].get(alpha);
        assertEquals("Alpha", entry.appInfo.getTitle());
        assertEquals("com.example.alpha", entry.resolveInfo.activityInfo.packageName);
        assertEquals(1000L, entry.appInfo.packageInfo.firstInstallTime);
        assertFalse(entry.appState.isFavorite());
        assertTrue(heard[0].containsKey(beta));
        // The settings entry sits in the same map under its own component id.
        assertTrue(heard[0].containsKey(manager.settingsAppInfo.componentId));
        assertEquals("Launcher settings", heard[0].get(manager.settingsAppInfo.componentId).appInfo.getTitle());
        // The settings tile's icon is drawn and saved like any app's.
        assertTrue(app.getApplicationIconManager().getLastUpdate(manager.settingsAppInfo.componentId) > 0L);
    }

    @Test
    public void removedPackageIsFlaggedAtOnceThenDroppedByTheRefresh() throws Exception {
        String beta = addApp("com.example.beta", "Beta", 2000L);
        AppListManager manager = app.getApplicationListManager();
        refresh();
        assertTrue(manager.getAppsSnapshot().containsKey(beta));

        // Blocks the disk so the refresh that the broadcast triggers stays pending while the
        // interim state is checked.
        CountDownLatch release = blockDisk();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta")));
        // Delivers the broadcast, which is dispatched on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // At first the entry is only flagged as removed; it stays in the snapshot until a refresh
        // runs.
        assertTrue(((AppEntry) manager.getAppsSnapshot().get(beta)).appState.isRemoved());
        assertEquals(2, manager.refreshState);

        // Unregisters the launcher activity so the released refresh no longer finds the package
        // and drops it.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "com.example.beta");
        release.countDown();
        settle();
        assertFalse(manager.getAppsSnapshot().containsKey(beta));
    }

    @Test
    public void pinnedAndHiddenAppsAreSavedRestoredAndDrawnAgainOnRegenerate() throws Exception {
        String alpha = addApp("com.example.alpha", "Alpha", 1000L);
        String beta = addApp("com.example.beta", "Beta", 2000L);
        AppListManager manager = app.getApplicationListManager();
        refresh();

        manager.pinApp(alpha);
        manager.hideApp(alpha);
        manager.hideApp(beta);
        // Hiding and then unhiding beta should leave it out of the saved hidden list, which must
        // then hold exactly alpha.
        manager.unhideApp(beta);
        AppEntry pinned = (AppEntry) manager.getAppsSnapshot().get(alpha);
        assertTrue(pinned.appState.isFavorite());
        assertTrue(pinned.appState.isHidden());
        assertFalse(((AppEntry) manager.getAppsSnapshot().get(beta)).appState.isHidden());
        assertTrue(LauncherPrefs.loadFavoriteIds(app).contains(alpha));
        assertEquals(java.util.List.of(alpha), LauncherPrefs.loadHiddenIds(app));

        // Pinned, hidden and unhidden apps stay in the icon passes, like the rest.
        List<String> heard = new CopyOnWriteArrayList<>();
        app.getApplicationIconManager().addListener(heard::add);
        // Clearing the saved timestamps makes every entry stale, so the next pass redraws all of
        // them and the listener hears each id.
        app.getApplicationIconManager().clearTimestamps();
        settle();
        assertTrue(heard.contains(alpha) && heard.contains(beta) && heard.contains(manager.settingsAppInfo.componentId));

        // A second manager reads the saved favorite and hidden ids back when it loads.
        AppListManager restarted = new AppListManager(app);
        settle();
        AppEntry restored = (AppEntry) restarted.getAppsSnapshot().get(alpha);
        assertTrue(restored.appState.isFavorite());
        assertTrue(restored.appState.isHidden());
        assertFalse(((AppEntry) restarted.getAppsSnapshot().get(beta)).appState.isFavorite());
    }
}
