/*
 * Keeps the launcher's map of app entries, keyed by entry id, along with favorite and hidden id
 * sets restored from LauncherPrefs. It tells registered AppsListener objects when that map
 * changes. Pin, hide, unhide and package removal all mark the volatile dirty flag. The one-second
 * poll timer then clears that flag and hands each listener a copy of the map. The periodic timer
 * calls scheduleRefresh, which submits refreshTask to the disk executor only when a refresh was
 * requested and refreshState is not 2. The constructor also registers a PackageReceiver for
 * package and external-storage broadcasts.
 */
package app.icon;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import analytics.AnalyticsHolder;

import app.launcher.AppEntry;
import app.launcher.AppFlags;
import app.launcher.AppInfo;
import app.launcher.AppMapListener;

import kotlin.jvm.internal.Intrinsics;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.SettingsActivity;


import handlers.PackageReceiver;

import jobs.ScheduleTask;

import prefs.LauncherPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppListManager {
    //region [Constructor]
    public final Context context;
    /**
     * Launcher entry for its own SettingsActivity, labelled from resources and created with
     * selected set to false; it is not put into entries here.
     */
    public final AppInfo settingsAppInfo;
    /**
     * Entry id to AppEntry. Guarded by lock, and every reader in this file copies it under lock
     * and then works on the copy.
     */
    public final HashMap entries;
    /**
     * Used as a set: each saved or pinned id maps to true, and its key list is what gets
     * persisted.
     */
    public final HashMap favoriteIds;
    /**
     * AppsListener list guarded by synchronizing on the list itself rather than on lock, so
     * registering a listener does not take lock.
     */
    public final ArrayList listeners;
    /**
     * Guards entries, favoriteIds and hiddenIds.
     */
    public final Object lock;
    public final PackageManager packageManager;
    public final String packageName;
    /**
     * Hidden set in the same true-valued form, filled from prefs at startup and changed by hideApp
     * and unhideApp.
     */
    public final HashMap hiddenIds;

    public final AnalyticsHolder analytics;
    /**
     * Type 0 timer that calls scheduleRefresh once per 15-second cycle.
     */
    public final RefreshTimer periodicTimer;
    /**
     * Type 1 timer that, once per second, sends listeners a copy of entries if dirty is set.
     */
    public final RefreshTimer pollTimer;
    /**
     * Submitted to the disk executor by scheduleRefresh.
     */
    public final ScheduleTask refreshTask;

    public AppListManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.periodicTimer = new RefreshTimer(this, 0);
        this.pollTimer = new RefreshTimer(this, 1);
        this.analytics = AnalyticsHolder.getInstance();
        PackageManager packageManager2 = this.context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager2, "context.packageManager");
        this.packageManager = packageManager2;
        String packageName2 = this.context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName2, "context.packageName");
        this.packageName = packageName2;
        // Created here but registered only after the maps and the intent filter below exist.
        PackageReceiver packageReceiver = new PackageReceiver(this, 1);
        this.lock = new Object();
        this.favoriteIds = new HashMap();
        this.hiddenIds = new HashMap();
        this.entries = new HashMap();
        this.listeners = new ArrayList();
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper);
        this.refreshTask = new ScheduleTask(this, 7);
        // 1 means no refresh is running; 2 marks one in flight and blocks new submissions.
        this.refreshState = 1;
        this.refreshRequested = true;
        String label = this.context.getString(R.string.launcher_label_settings);
        Intrinsics.checkNotNullExpressionValue(label, "context.getString(R.stri\u2026.launcher_label_settings)");
        this.settingsAppInfo = new AppInfo(this.packageName, SettingsActivity.class.getName(), label, null, null);
        this.settingsAppInfo.selected = false;
        // Package add, change, remove and replace, plus external-storage availability, all reach
        // the PackageReceiver.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        intentFilter.addAction("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE");
        intentFilter.addAction("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE");
        // Package broadcasts carry a package: URI, so without this data scheme the filter would
        // match none of them.
        intentFilter.addDataScheme("package");
        this.context.registerReceiver(packageReceiver, intentFilter);


        // Saved favorites are copied in under lock; a null list from prefs leaves the set empty.
        List<String> savedFavoriteIds = LauncherPrefs.loadFavoriteIds(this.context);
        if (savedFavoriteIds != null) {
            synchronized (this.lock) {
                for (String id : savedFavoriteIds) {
                    favoriteIds.put(id, true);
                }
            }
        }
        List<String> savedHiddenIds = LauncherPrefs.loadHiddenIds(this.context);
        if (savedHiddenIds != null) {
            this.addHiddenIds(savedHiddenIds);
        }
        // refreshRequested is set just before scheduleRefresh, so the first refresh is always
        // queued.
        this.refreshRequested = true;
        this.scheduleRefresh();
        // The timers start last, once the maps are loaded and the first refresh is queued.
        this.periodicTimer.start();
        this.pollTimer.start();
    }
    //endregion


    //region [Properties]
    public volatile int refreshState;
    /**
     * refreshRequested asks for one more refresh and is consumed by scheduleRefresh, which reads
     * refreshState alongside it.
     */
    public volatile boolean refreshRequested;
    /**
     * Set by each change to entries and cleared by the poll timer, so three pins within one second
     * lead to a single listener notification.
     */
    public volatile boolean dirty;
    //endregion


    //region [Constants]
    public static final String TAG = AppListManager.class.getName();
    //endregion

    //region [Methods]

    public final void putEntry(AppInfo appInfo, AppFlags appFlags) {
        // Builds a new AppEntry rather than editing the stored one. entries is not locked here;
        // each caller in this file already holds lock.
        AppEntry appEntry = new AppEntry(appInfo, appFlags);
        // The replaced entry's resolveInfo is kept, so the app stays in the icon passes.
        AppEntry replaced = (AppEntry) this.entries.get(appEntry.entryId);
        appEntry.resolveInfo = replaced != null ? replaced.resolveInfo : null;
        this.entries.put(appEntry.entryId, appEntry);
        // The poll timer picks this up within a second.
        this.dirty = true;
    }

    /**
     * Marks every entry of the given package as removed, so a package with two launcher activities
     * has both entries marked. Unlike pin or hide, it changes the stored flags in place instead of
     * replacing the entry.
     */
    public static final void markPackageRemoved(AppListManager manager, String packageName) {
        boolean anyMarked;
        synchronized (manager.lock) {
            anyMarked = false;
            for (Map.Entry next : (Set<Map.Entry>) manager.entries.entrySet()) {

                AppEntry appEntry = (AppEntry) next.getValue();
                if (Intrinsics.areEqual(packageName, appEntry.appInfo.getPackageName())) {
                    appEntry.appState.setRemoved(true);
                    anyMarked = true;
                }
            }
        }
        // dirty is set outside lock and only when something matched, so an unknown package
        // triggers no notification.
        if (anyMarked) {
            manager.dirty = true;
        }
    }

    /**
     * A listener already present is not added a second time.
     */
    public final void addListener(AppsListener appsListener) {
        Intrinsics.checkNotNullParameter(appsListener, "listener");
        synchronized (this.listeners) {
            if (!this.listeners.contains(appsListener)) {
                this.listeners.add(appsListener);
            }
        }
    }

    /**
     * Unknown ids do nothing. The flags are cloned so the old AppEntry keeps its state; if cloning
     * throws, neither the map nor prefs change.
     */
    public final void pinApp(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.lock) {
            AppEntry appEntry = (AppEntry) this.entries.get(id);
            if (appEntry != null) {
                AppFlags appFlags = appEntry.appState;
                try {
                    AppFlags newFlags = (AppFlags) appFlags.clone();
                    newFlags.setFavorite(true);
                    AppInfo appInfo = appEntry.appInfo;
                    // The id is recorded in favoriteIds, and the whole set is saved on every
                    // pin.
                    this.favoriteIds.put(id, true);
                    this.putEntry(appInfo, newFlags);
                    LauncherPrefs.saveFavoriteIds(this.context, new ArrayList(favoriteIds.keySet()));
                } catch (CloneNotSupportedException ignored) {
                }
            }
        }
    }

    /**
     * Follows the same clone-and-replace path as pinApp. The hidden set records
     * appInfo.componentId, and the full set is written back on each call.
     */
    public final void hideApp(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.lock) {
            AppEntry appEntry = (AppEntry) this.entries.get(id);
            if (appEntry != null) {
                AppFlags appFlags = appEntry.appState;
                try {
                    AppFlags newFlags = (AppFlags) appFlags.clone();
                    newFlags.setHidden(true);
                    AppInfo appInfo = appEntry.appInfo;
                    hiddenIds.put(appInfo.componentId, true);
                    this.putEntry(appInfo, newFlags);
                    LauncherPrefs.saveHiddenIds(this.context, new ArrayList<String>(this.hiddenIds.keySet()));
                } catch (CloneNotSupportedException ignored) {
                }
            }
        }
    }

    /**
     * Only fills the in-memory set: nothing is marked dirty and nothing is saved.
     */
    public final void addHiddenIds(List list) {
        synchronized (this.lock) {

            for (String key : (List<String>) list) {
                this.hiddenIds.put(key, true);
            }
        }
    }

    /**
     * Returns a shallow copy taken under lock; the AppEntry objects are shared with the live map.
     */
    public final HashMap getAppsSnapshot() {

        HashMap hashMap;
        synchronized (this.lock) {
            hashMap = new HashMap(this.entries);
        }
        return hashMap;
    }

    /**
     * The copy is made under lock, but the listener is called after the lock is released and on
     * the caller's thread, so it may call back into this manager.
     */
    public final void requestAppsSnapshot(AppMapListener appMapListener) {
        HashMap hashMap;
        synchronized (this.lock) {
            hashMap = new HashMap(this.entries);
        }
        appMapListener.onAppsLoaded(hashMap);
    }

    /**
     * Removing a listener that is absent is a no-op.
     */
    public final void removeListener(AppsListener appsListener) {
        Intrinsics.checkNotNullParameter(appsListener, "listener");
        synchronized (this.listeners) {
            if (this.listeners.contains(appsListener)) {
                this.listeners.remove(appsListener);
            }
        }
    }

    /**
     * Reverses hideApp: it clears the hidden flag on a cloned copy, removes id from hiddenIds and
     * saves the remaining set.
     */
    public final void unhideApp(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.lock) {
            AppEntry appEntry = (AppEntry) this.entries.get(id);
            if (appEntry != null) {
                AppFlags appFlags = appEntry.appState;
                try {
                    AppFlags newFlags = (AppFlags) appFlags.clone();
                    newFlags.setHidden(false);
                    AppInfo appInfo = appEntry.appInfo;
                    this.hiddenIds.remove(id);
                    this.putEntry(appInfo, newFlags);
                    LauncherPrefs.saveHiddenIds(this.context, new ArrayList(this.hiddenIds.keySet()));
                } catch (CloneNotSupportedException ignored) {
                }
            }
        }
    }


    public final void scheduleRefresh() {
        // A refresh is queued only when one is requested and none is running (state 2). The
        // request is cleared so later calls do nothing until it is set true again.
        if (refreshRequested && refreshState != 2) {
            refreshRequested = false;
            if (refreshState != 2) {
                // Recorded each time a refresh is actually queued.
                analytics.track("alm_state", "scheduled");
                refreshState = 2;
                // State becomes 2 before submission, so later calls skip until refreshState leaves
                // 2 again.
                App.getExecutors().disk.execute(refreshTask);
            }
        }
    }
    //endregion
}
