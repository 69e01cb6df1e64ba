package l1;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

/**
 * PreferenceFragmentCompat under the names the About screen calls: d0 builds the screen, e0 sets
 * it from an XML resource, c0 finds a preference by key and x reads a string.
 */
public abstract class s_2 extends PreferenceFragmentCompat {
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        d0(rootKey);
    }

    public abstract void d0(String rootKey);

    public final void e0(int preferencesResId, String key) {
        setPreferencesFromResource(preferencesResId, key);
    }

    public final <T extends Preference> T c0(CharSequence key) {
        return findPreference(key);
    }

    public final String x(int resId) {
        return getString(resId);
    }
}
