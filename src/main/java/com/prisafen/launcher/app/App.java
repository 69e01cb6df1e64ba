/*
 * Application subclass that, on creation, publishes itself as a static singleton and points
 * LauncherPrefs at its default SharedPreferences. It then builds the analytics handle, the icon
 * cache and the app list manager. Other classes reach these through App.instance, so onCreate must
 * run first, and the getters throw instead of returning null. Two static helpers build and handle
 * the app list context menu, and each chosen action goes to the list manager by entry id. One
 * AppExecutors instance is shared statically through getExecutors.
 */
package com.prisafen.launcher.app;

import android.app.Application;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.icon.AppListManager;
import app.icon.IconCache;
import app.launcher.AppEntry;

import com.prisafen.launcher.R;

import kotlin.jvm.internal.Intrinsics;

import executor.AppExecutors;

import prefs.LauncherPrefs;

public final class App extends Application {

    /**
     * Null until onCreate runs; the static helpers and other screens dereference it without
     * checking.
     */
    public static App instance;

    public IconCache applicationIconManager;
    public AppListManager applicationListManager;
    public FirebaseAnalytics firebaseAnalytics;

    // Switch to following the system night mode and re-apply it on every live delegate.
    static {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Created once when the class loads, before onCreate, and handed to every caller of
     * getExecutors.
     */
    private static final AppExecutors executors = new AppExecutors();

    public static AppExecutors getExecutors() {
        return executors;
    }

    /** The app list actions that fit the entry's flags. */
    public static void createAppContextMenu(AppEntry entry, ContextMenu menu, View view) {
        menu.setHeaderTitle(entry.appInfo.getTitle());
        // Entries that are already favorites get no favorites item; exactly one of hide or unhide
        // is always added, chosen by the hidden flag.
        if (!entry.appState.isFavorite()) {
            menu.add(0, R.id.action_app_add_to_favorites, 0, R.string.action_app_add_to_favorites);
        }
        if (entry.appState.isHidden()) {
            menu.add(0, R.id.action_app_unhide, 0, R.string.action_app_unhide);
        } else {
            menu.add(0, R.id.action_app_hide, 0, R.string.action_app_hide);
        }
    }

    /** Applies a context menu action to the entry; false for an item that is not one of them. */
    public static boolean onAppContextItemSelected(FragmentActivity activity, AppEntry entry, MenuItem item) {
        // Reads the singleton, so this needs App.onCreate to have assigned the list manager, or
        // the getter throws.
        AppListManager manager = instance.getApplicationListManager();
        int id = item.getItemId();
        if (id == R.id.action_app_add_to_favorites) {
            manager.pinApp(entry.entryId);
        } else if (id == R.id.action_app_hide) {
            manager.hideApp(entry.entryId);
        } else if (id == R.id.action_app_unhide) {
            manager.unhideApp(entry.entryId);
        } else {
            return false;
        }
        return true;
    }

    public final IconCache getApplicationIconManager() {
        IconCache manager = this.applicationIconManager;
        // The Intrinsics call always throws UninitializedPropertyAccessException; the throw null
        // after it is never reached and only shows Java that no path falls through to the return.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationIconManager");
            throw null;
        }
        return manager;
    }

    public final AppListManager getApplicationListManager() {
        AppListManager manager = this.applicationListManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationListManager");
            throw null;
        }
        return manager;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The singleton and LauncherPrefs are set before the managers are built, so their
        // constructors can already reach them.
        instance = this;
        LauncherPrefs.context = this;
        LauncherPrefs.preferences = PreferenceManager.getDefaultSharedPreferences(this);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        applicationIconManager = new IconCache(this);

        applicationListManager = new AppListManager(this);
    }
}
