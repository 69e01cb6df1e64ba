package com.prisafen.launcher.ui.activity;

import core.AppInstance;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;

import app.settings.BaseActivity;

import appsort.StatusBarMethods;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.google.firebase.analytics.FirebaseAnalytics;

import fragment.FragmentStack;
import fragment.TransactionRecord;

import kotlin.jvm.internal.Intrinsics;

import prefs.IconUtils;

import preference.PreferenceNames;

import screens.SettingsFragment;

/**
 * Settings screen that hosts SettingsFragment and shows an up button.
 */
public final class SettingsActivity extends BaseActivity {
    public final boolean homeAsUp;

    public SettingsActivity() {
        homeAsUp = true;
    }

    @Override
    public final boolean showHomeAsUp() {
        return homeAsUp;
    }

    /**
     * Every pause logs a "settings" analytics event with a snapshot of the current preferences,
     * before the superclass handles the pause.
     */
    @Override
    public final void onPause() {
        App application = AppInstance.getApp();
        Bundle bundle = new Bundle();
        bundle.putInt(
                "app_list_layout",
                IconUtils.getAppListLayout(application));
        bundle.putBoolean(
                "show_labels",
                IconUtils.getShowLabels(application));
        bundle.putBoolean(
                "show_hidden_apps",
                IconUtils.getShowHiddenApps(application));
        // The enum settings are logged by ordinal, so reordering those enums changes the logged
        // numbers.
        bundle.putInt(
                "sort_option",
                IconUtils.getSortOption().ordinal());
        bundle.putInt(
                "sort_order",
                IconUtils.getSortOrder().ordinal());
        bundle.putInt(
                "fav_place",
                IconUtils.getFavPlace().ordinal());
        bundle.putFloat(
                "icon_scale",
                IconUtils.getIconScale());
        bundle.putFloat(
                "icon_corner",
                IconUtils.getIconCorner());
        bundle.putFloat(
                "icon_fore",
                IconUtils.getIconFore());
        // Records whether the status-bar expand method was found, independent of the user's expand
        // setting.
        bundle.putBoolean(
                "expand_status_bar_available",
                StatusBarMethods.expandPanelsMethod != null);
        bundle.putBoolean(
                "expand_status_bar",
                IconUtils.getExpandStatusBar(application));
        // Read straight from the default shared preferences. The resource default applies when the
        // key is unset.
        Context context = IconUtils.context;
        Resources resources = context.getResources();
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PreferenceNames.getDefaultSharedPreferencesName(context), 0);
        String key = context.getString(R.string.pref_key_show_status_bar_high_sensitivity);
        bundle.putBoolean(
                "expand_status_bar_high_sensitivity",
                sharedPreferences.getBoolean(key,
                        resources.getBoolean(R.bool.pref_default_show_status_bar_high_sensitivity)));
        FirebaseAnalytics analytics = AppInstance.getApp().firebaseAnalytics;
        // Analytics must already exist, otherwise this throws before any event is sent.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        analytics.a.zza("settings", bundle);
        super.onPause();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setTitle(R.string.activity_title_settings);

        // Skipped after recreation, so a second copy of the fragment is not added on top of the
        // restored one.
        if (savedInstanceState == null) {
            // Place the settings fragment into the container on first creation.
            FragmentStack fragmentManager = fragments.getSupportFragmentManager();
            TransactionRecord transaction = new TransactionRecord(fragmentManager);
            transaction.addOperation(
                    R.id.fragment_container,
                    new SettingsFragment(),
                    null,
                    2);
            transaction.commit(false);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's home/up button behaves exactly like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
