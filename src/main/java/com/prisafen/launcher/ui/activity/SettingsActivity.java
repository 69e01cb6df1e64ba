/*
 * Settings screen that hosts the settings fragment and logs a settings analytics event each time
 * it pauses. The event holds a snapshot of the current launcher preferences. onCreate adds the
 * fragment only on first creation, and the toolbar's home item acts as back. The snapshot reads
 * App.instance and LauncherPrefs, so the App setup must have run.
 */
package com.prisafen.launcher.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import app.settings.BaseActivity;

import appsort.StatusBarMethods;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import prefs.LauncherPrefs;

import app.launcher.ui.SettingsFragment;

public final class SettingsActivity extends BaseActivity {
    /**
     * Always true once constructed, and returned by the showHomeAsUp override.
     */
    public final boolean homeAsUp;

    public SettingsActivity() {
        homeAsUp = true;
    }

    @Override
    public final boolean showHomeAsUp() {
        return homeAsUp;
    }

    /**
     * Runs on every pause, not only when the screen is left, so a rotation also logs an event;
     * edits made in the fragment before the pause are in the snapshot.
     */
    @Override
    public final void onPause() {
        App application = App.instance;
        Bundle bundle = new Bundle();
        bundle.putInt(
                "app_list_layout",
                LauncherPrefs.getListMode(application));
        bundle.putBoolean(
                "show_labels",
                LauncherPrefs.getShowLabels(application));
        bundle.putBoolean(
                "show_hidden_apps",
                LauncherPrefs.getShowHiddenApps(application));
        // Enum settings are logged as ordinals, so reordering their constants changes the numbers
        // recorded.
        bundle.putInt(
                "sort_option",
                LauncherPrefs.getSortOption().ordinal());
        bundle.putInt(
                "sort_order",
                LauncherPrefs.getSortOrder().ordinal());
        bundle.putInt(
                "fav_place",
                LauncherPrefs.getFavoritePlacement().ordinal());
        bundle.putFloat(
                "icon_scale",
                LauncherPrefs.getIconScale());
        bundle.putFloat(
                "icon_corner",
                LauncherPrefs.getIconRoundedCorners());
        bundle.putFloat(
                "icon_fore",
                LauncherPrefs.getIconForegroundScale());
        // Records whether the status bar expand method was found, not the user's choice, which is
        // logged next.
        bundle.putBoolean(
                "expand_status_bar_available",
                StatusBarMethods.expandPanelsMethod != null);
        bundle.putBoolean(
                "expand_status_bar",
                LauncherPrefs.getExpandStatusBar(application));
        // The high-sensitivity flag is read straight from the default SharedPreferences, with its
        // key and fallback value taken from resources.
        Context context = LauncherPrefs.context;
        Resources resources = context.getResources();
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        String key = context.getString(R.string.pref_key_show_status_bar_high_sensitivity);
        bundle.putBoolean(
                "expand_status_bar_high_sensitivity",
                sharedPreferences.getBoolean(key,
                        resources.getBoolean(R.bool.pref_default_show_status_bar_high_sensitivity)));
        FirebaseAnalytics analytics = App.instance.firebaseAnalytics;
        // Throws if analytics was never assigned, so the pause fails instead of skipping the
        // event.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.logEvent("settings", bundle);
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setTitle(R.string.activity_title_settings);

        // After recreation the fragment manager restores the fragment itself; replacing it again
        // would build a fresh fragment and discard the restored one.
        if (savedInstanceState == null) {
            // Place the settings fragment into the container on first creation.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(
                    R.id.fragment_container,
                    new SettingsFragment(),
                    null);
            transaction.commit();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow behaves like the back button, and returning true stops further
        // handling of the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
