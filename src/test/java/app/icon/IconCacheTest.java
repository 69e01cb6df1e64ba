/*
 * Checks IconCache's icon passes. After a refresh, each app's icon is drawn, saved to a file,
 * timestamped, kept in the mem map and announced to listeners. A later pass redraws only the
 * settings tile and the entries whose package was updated after their saved timestamp.
 * clearTimestamps then makes every icon stale again.
 */
package app.icon;

import static app.icon.LauncherTestApps.addApp;
import static app.icon.LauncherTestApps.refresh;
import static app.icon.LauncherTestApps.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import app.launcher.AppEntry;
import app.launcher.AppInfo;

import com.prisafen.launcher.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class IconCacheTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Test
    public void staleIconsAreRenderedSavedAndHeardOnceUntilCleared() throws Exception {
        String alpha = addApp("com.example.alpha", "Alpha", 1000L);
        String beta = addApp("com.example.beta", "Beta", 1000L);
        IconCache cache = app.getApplicationIconManager();
        List<String> heard = new CopyOnWriteArrayList<>();
        cache.addListener(heard::add);
        AppListManager manager = app.getApplicationListManager();
        refresh();

        assertTrue(heard.contains(alpha) && heard.contains(beta));
        assertTrue(new File(cache.getIconPath(alpha)).exists());
        assertTrue(cache.getLastUpdate(alpha) > 0L);
        assertTrue(cache.mem.containsKey(alpha));

        // Fresh icons are not drawn again; an app updated since its icon was saved is, and so is the
        // settings tile, which has no package info to compare.
        heard.clear();
        HashMap<String, AppEntry> map = manager.getAppsSnapshot();
        AppEntry old = map.get(beta);
        PackageInfo updated = new PackageInfo();
        // Set a minute in the future, so the update time is later than the timestamp saved for
        // beta's icon.
        updated.lastUpdateTime = System.currentTimeMillis() + 60_000L;
        // The new entry has the same component and flags as the old one; only the package info
        // differs.
        AppEntry newer = new AppEntry(new AppInfo("com.example.beta", "com.example.beta.Main", "Beta",
                old.appInfo.applicationInfo, updated), old.appState);
        newer.resolveInfo = old.resolveInfo;
        map.put(beta, newer);
        // Queued directly with the edited map, not through a refresh.
        cache.queueStaleIcons(map);
        settle();
        assertTrue(heard.contains(beta) && heard.contains(manager.settingsAppInfo.componentId));
        assertFalse(heard.contains(alpha));

        heard.clear();
        // With no timestamps left, every app counts as stale, so alpha is drawn again too.
        cache.clearTimestamps();
        settle();
        assertTrue(heard.contains(alpha) && heard.contains(beta));
    }
}
