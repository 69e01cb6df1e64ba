package com.prisafen.launcher.app;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.icon.AppListManager;
import app.icon.IconCache;

import appbase.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import delegate.ThemeDelegate;
import delegate.ThemeDelegateImpl;

import java.lang.ref.WeakReference;

/**
 * The running instance is published in instance during onCreate. The manager getters throw until
 * onCreate has filled their fields.
 */
public final class App extends BaseApplication {

    public static App instance;

    public IconCache applicationIconManager;
    public AppListManager applicationListManager;
    public FirebaseAnalytics firebaseAnalytics;

    // Switch to following the system night mode and re-apply it on every live delegate.
    static {
        // Runs once when the class loads. If the mode is already -1, nothing is re-applied.
        if (ThemeDelegate.nightMode != -1) {
            ThemeDelegate.nightMode = -1;
            Object lock;
            lock = ThemeDelegate.delegatesLock;
            // The lock is held for the whole loop, so the delegate list is not changed
            // mid-iteration. Cleared references are skipped.
            synchronized (lock) {
                for (WeakReference reference : (Iterable<WeakReference>) ThemeDelegate.activeDelegates) {
                    ThemeDelegate delegate = (ThemeDelegate) reference.get();
                    if (delegate != null) {
                        ((ThemeDelegateImpl) delegate).applyNightMode(true, true);
                    }
                }
            }
        }
    }

    public final IconCache getApplicationIconManager() {
        // Calling this before onCreate has set the field fails through throwUninitialized.
        IconCache manager = this.applicationIconManager;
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
        // instance is assigned before analytics and the managers are created.
        instance = this;

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        applicationIconManager = new IconCache(this);

        applicationListManager = new AppListManager(this);
    }
}
