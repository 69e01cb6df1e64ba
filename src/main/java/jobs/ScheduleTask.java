package jobs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.icon.AppListManager;
import app.launcher.AppEntry;
import app.launcher.AppFlags;
import app.launcher.AppInfo;

import com.prisafen.launcher.app.App;

import java.util.HashMap;
import java.util.List;

/**
 * Mode 7 is the app-list refresh, run on the disk executor: every launchable activity the package
 * manager reports, plus the launcher's own settings entry, replaces the manager's map, and the
 * new map goes to the icon cache to render the stale icons.
 */
public final class ScheduleTask implements Runnable {
    public final AppListManager manager;
    public final int mode;

    public ScheduleTask(AppListManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public void run() {
        PackageManager packageManager = manager.packageManager;
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        HashMap<String, AppEntry> found = new HashMap<>();
        for (ResolveInfo resolveInfo : activities) {
            ActivityInfo activity = resolveInfo.activityInfo;
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(activity.packageName, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            AppInfo appInfo = new AppInfo(activity.packageName, activity.name,
                    String.valueOf(resolveInfo.loadLabel(packageManager)), activity.applicationInfo, packageInfo);
            AppEntry entry = new AppEntry(appInfo, flagsOf(appInfo));
            entry.resolveInfo = resolveInfo;
            found.put(entry.entryId, entry);
        }
        AppEntry settings = new AppEntry(manager.settingsAppInfo, flagsOf(manager.settingsAppInfo));
        // Resolved from its launch intent, so the icon pass draws the settings tile like any app.
        settings.resolveInfo = packageManager.resolveActivity(manager.settingsAppInfo.launchIntent, 0);
        found.put(settings.entryId, settings);

        synchronized (manager.lock) {
            manager.entries.clear();
            manager.entries.putAll(found);
        }
        manager.dirty = true;
        manager.refreshState = 1;
        App.instance.getApplicationIconManager().queueStaleIcons(found);
    }

    private AppFlags flagsOf(AppInfo appInfo) {
        AppFlags flags = new AppFlags();
        synchronized (manager.lock) {
            flags.setFavorite(manager.favoriteIds.containsKey(appInfo.componentId));
            flags.setHidden(manager.hiddenIds.containsKey(appInfo.componentId));
        }
        return flags;
    }
}
