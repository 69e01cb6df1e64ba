package app.launcher.ui;

import java.util.HashMap;

import androidx.preference.Preference;

import app.launcher.AppMapListener;

import com.prisafen.launcher.R;

/**
 * Takes the apps snapshot the About screen requests on each check: the reload entry's summary
 * tells how many apps the list holds.
 */
public final class ReloadSummaryListener implements AppMapListener {
    public final AboutSettingsFragment fragment;
    public final int mode;

    public ReloadSummaryListener(AboutSettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onAppsLoaded(HashMap apps) {
        Preference preference = fragment.reloadAppList;
        if (preference != null && fragment.isAdded()) {
            preference.setSummary(fragment.getString(R.string.pref_summary_reload_app_list, apps.size()));
        }
    }
}
