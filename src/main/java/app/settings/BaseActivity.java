package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.prisafen.launcher.R;

/**
 * An AppCompat activity that installs the layout's toolbar as its action bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public final boolean compatReady;

    public BaseActivity() {
        this.compatReady = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults go into the default prefs file; the once-only flag lives in its own file named
        // after the key.
        final String defaultPrefsName = getPackageName() + "_preferences";
        final SharedPreferences flagPrefs = getSharedPreferences("_has_set_default_values", MODE_PRIVATE);
        // Preference defaults are applied only once per installation.
        if (!flagPrefs.getBoolean("_has_set_default_values", false)) {
            final PreferenceManager defaultManager = new PreferenceManager(this);
            defaultManager.setSharedPreferencesName(defaultPrefsName);
            defaultManager.setSharedPreferencesMode(MODE_PRIVATE);

            defaultManager.inflateFromResource(this, R.xml.fragment_pref_settings, null);

            // The flag is written only after inflateFromResource returns, so if that call throws,
            // defaults are tried again on the next onCreate.
            flagPrefs.edit().putBoolean("_has_set_default_values", true).apply();
        }
    }

    /**
     * Final, so every subclass layout gets the toolbar wiring and the home-as-up setting.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        final View view = findViewById(R.id.toolbar);
        // A missing view, or one that is not a Toolbar, leaves the current action bar unchanged.
        final Toolbar toolbar = view instanceof Toolbar ? (Toolbar) view : null;
        if (toolbar != null){
            // A toolbar cannot replace a bar that the window decor already supplies: the theme has
            // no window action bar.
            setSupportActionBar(toolbar);
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (!compatReady) actionBar.hide();
            // Read on every setContentView call, so an override takes effect on each layout set.
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp());
        }
    }

    /**
     * Subclasses return true to show the up affordance; the default shows none.
     */
    public boolean showHomeAsUp() {
        return false;
    }
}
