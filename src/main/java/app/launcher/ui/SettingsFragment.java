/*
 * Loads the settings XML, looks up four entries by their string-resource keys, and gives all four
 * one PreferenceSelectListener bound to this fragment, so a click on any of them reaches a single
 * handler.
 */
package app.launcher.ui;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.prisafen.launcher.R;

/**
 * The launcher's preference screen. The icon, sort, wallpaper and about entries open their own
 * screens; the other entries are stored options the app reads.
 */
public final class SettingsFragment extends PreferenceFragmentCompat {
    public Preference iconSettings;
    public Preference sortSettings;
    public Preference wallpaper;
    public Preference about;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.fragment_pref_settings, rootKey);
        // findPreference only finds keys after setPreferencesFromResource has inflated the screen.
        // A key missing from the XML returns null, and the setter calls below would then throw.
        iconSettings = findPreference(getString(R.string.pref_key_icon_settings));
        sortSettings = findPreference(getString(R.string.pref_key_sort_settings));
        wallpaper = findPreference(getString(R.string.pref_key_wallpaper));
        about = findPreference(getString(R.string.pref_key_about));
        PreferenceSelectListener listener = new PreferenceSelectListener(this);
        iconSettings.setOnPreferenceClickListener(listener);
        sortSettings.setOnPreferenceClickListener(listener);
        wallpaper.setOnPreferenceClickListener(listener);
        about.setOnPreferenceClickListener(listener);
    }
}
