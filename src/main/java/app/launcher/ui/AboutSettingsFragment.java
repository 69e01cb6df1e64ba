/*
 * Builds the About settings screen from an XML resource and binds its preferences to fields. Two
 * of them, reload app list and regenerate icons, are enabled only while the app list manager and
 * the icon cache report state 1 with no refresh pending. onCreatePreferences looks up every
 * preference and stops at the first one missing, then attaches one shared click listener and sets
 * both enabled states once. While resumed, two self-restarting 2-second timers and any
 * shared-preference change re-run both state checks, and onPause cancels the timers and removes
 * the listener that onResume registered.
 */
package app.launcher.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import app.icon.AppListManager;
import app.icon.IconCache;
import app.input.CheckedChangeListener;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.widget.AboutSocialViewPreference;

import kotlin.jvm.internal.Intrinsics;

public final class AboutSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Built with this fragment and handed to the social view preference once onCreatePreferences
     * finds it.
     */
    public final PreferenceHost preferenceHost = new PreferenceHost(this);
    /**
     * The preference fields stay null until onCreatePreferences finds them, and methods that read
     * them throw an uninitialized-property exception while they are null.
     */
    public Preference reloadAppList;

    public Preference termsAndConditions;

    public Preference supportEmail;
    /**
     * Mode 1 makes each tick call updateReloadAppListState.
     */
    public final PeriodicTimer reloadTimer = new PeriodicTimer(this, 1);
    public Preference privacyPolicy;
    public AboutSocialViewPreference aboutSocialViewPreference;
    
    public Preference changelog;
    public Preference acknowledgePatrons;
    /**
     * Mode 0 makes each tick call updateRegenerateIconsState.
     */
    public final PeriodicTimer regenerateTimer = new PeriodicTimer(this, 0);
    /**
     * One instance, built with this fragment and 1, is set as the click listener of all eight
     * preferences bound in onCreatePreferences.
     */
    public final CheckedChangeListener preferenceClickListener = new CheckedChangeListener(this, 1);

    public Preference regenerateIcons;


    /**
     * Undoes what onResume sets up: both timers stop and the change listener is removed.
     */
    @Override
    public final void onPause() {
        reloadTimer.cancel();
        regenerateTimer.cancel();
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        if (preferences != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onPause();
    }

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onResume() {
        super.onResume();
        // getSharedPreferences can return null, and then no listener is registered, but the timers
        // below still start and keep both states current.
        SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
        if (preferences != null) {
            preferences.registerOnSharedPreferenceChangeListener(this);
        }
        
        // Polling starts only after the listener is registered. onPause cancels both timers.
        reloadTimer.start();
        regenerateTimer.start();
    }

    /**
     * Reads the app-wide icon cache on every call, so the result follows its current state. Called
     * from onCreatePreferences, from the regenerate timer and on every preference change.
     */
    public final void updateRegenerateIconsState() {
        IconCache iconCache = App.instance.getApplicationIconManager();
        // Example: state 1 with pendingRefresh false enables the preference, while state 1 with
        // pendingRefresh true, or any other state, disables it.
        boolean enabled = (iconCache.state == 1) && !iconCache.pendingRefresh;
        Preference preference = this.regenerateIcons;
        if (preference != null) {
            preference.setEnabled(enabled);
            return;
        }
        // Reached if onCreatePreferences stopped early on a missing preference and left this field
        // null. A timer tick then ends in this throw.
        Intrinsics.throwUninitializedPropertyAccessException("supportRegenerateAppIcons");
        throw null;
    }

    /**
     * Besides setting the enabled state, each call requests a fresh apps snapshot with a mode-1
     * ReloadSummaryListener, so while resumed one request goes out per timer cycle and one more
     * per preference change.
     */
    public final void updateReloadAppListState() {
        AppListManager appListManager = App.instance.getApplicationListManager();
        // Enabled only when refreshState is 1 and no refresh is requested.
        boolean enabled = (appListManager.refreshState == 1) && (appListManager.refreshRequested == false);
        Preference preference = this.reloadAppList;
        if (preference != null) {
            preference.setEnabled(enabled);
            appListManager.requestAppsSnapshot(new ReloadSummaryListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("reloadAppList");
            throw null;
        }
    }

    /**
     * The key is ignored: any change in the shared preferences re-checks both entries.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        updateReloadAppListState();
        updateRegenerateIconsState();
    }



    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Must run first, because findPreference below only finds entries once the resource has
        // been inflated into this screen.
        setPreferencesFromResource(R.xml.fragment_pref_about, rootKey);
        // Each lookup that finds nothing returns at once, so no click listeners are attached and
        // no initial enabled state is set.
        AboutSocialViewPreference socialPreference = (AboutSocialViewPreference) this.findPreference(this.getString(R.string.pref_key_about_social_view));
        if (socialPreference == null) {
            return;
        }
        this.aboutSocialViewPreference = socialPreference;
        // The social view reports through preferenceHost.
        socialPreference.setPreferenceHost(this.preferenceHost);
        Preference preference = this.findPreference(this.getString(R.string.pref_key_acknowledge_patrons));
        if (preference == null) {
            return;
        }
        this.acknowledgePatrons = preference;
        preference = this.findPreference(this.getString(R.string.pref_key_support_reload_app_list));
        if (preference == null) {
            return;
        }
        this.reloadAppList = preference;
        preference = this.findPreference(this.getString(R.string.pref_key_support_regenerate_app_icons));
        if (preference == null) {
            return;
        }
        this.regenerateIcons = preference;
        preference = this.findPreference(this.getString(R.string.pref_key_support_email));
        if (preference == null) {
            return;
        }
        this.supportEmail = preference;
        preference = this.findPreference(this.getString(R.string.pref_key_legal_privacy_policy));
        if (preference == null) {
            return;
        }
        this.privacyPolicy = preference;
        preference = this.findPreference(this.getString(R.string.pref_key_legal_terms_and_conditions));
        if (preference == null) {
            return;
        }
        this.termsAndConditions = preference;
        Preference changelogPreference = this.findPreference(this.getString(R.string.pref_key_changelog));
        if (changelogPreference == null) {
            return;
        }
        this.changelog = changelogPreference;
        CheckedChangeListener listener = this.preferenceClickListener;
        preference = this.aboutSocialViewPreference;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aboutSocialView");
            throw null;
        }
        preference.setOnPreferenceClickListener(listener);
        preference = this.acknowledgePatrons;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ackPatrons");
            throw null;
        }
        preference.setOnPreferenceClickListener(listener);
        preference = this.reloadAppList;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reloadAppList");
            throw null;
        }
        preference.setOnPreferenceClickListener(listener);
        preference = this.regenerateIcons;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportRegenerateAppIcons");
            throw null;
        }
        preference.setOnPreferenceClickListener(listener);
        preference = this.supportEmail;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("supportEmail");
            throw null;
        }
        preference.setOnPreferenceClickListener(listener);
        preference = this.privacyPolicy;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyPolicy");
            throw null;
        }
        preference.setOnPreferenceClickListener(listener);
        preference = this.termsAndConditions;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("termsAndConditions");
            throw null;
        }
        preference.setOnPreferenceClickListener(listener);
        changelogPreference.setOnPreferenceClickListener(listener);
        // Sets the initial enabled states right away, since the timers only start in onResume.
        this.updateReloadAppListState();
        this.updateRegenerateIconsState();
    }
}
