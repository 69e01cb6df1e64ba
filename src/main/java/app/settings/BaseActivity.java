package app.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.prisafen.launcher.R;

import actionbar.BaseActionBar;

import compat.CompatActivity;
import compat.CompatDelegate;
import compat.CompatInitListener;
import compat.CompatStateProvider;
import compat.DecorActionBar;
import compat.ToolbarBackedActionBar;

import prefs.PrefsManager;

/**
 * Registers the appcompat saved-state provider and init listener in the constructor, before any
 * lifecycle callback can run.
 */
public abstract class BaseActivity extends CompatActivity {

    public final boolean compatReady;

    public BaseActivity() {
        savedStateController.registry.registerProvider("androidx:appcompat", new CompatStateProvider(this));
        addInitListener(new CompatInitListener(this));
        this.compatReady = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults go into the default prefs file; the once-only flag lives in its own file named
        // after the key.
        final String storage = PrefsManager.getDefaultPrefsName(this);
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences index = getSharedPreferences("_has_set_default_values", 0);
        // Preference defaults are applied only once per installation.
        if (!index.getBoolean("_has_set_default_values", false)) {
            final PrefsManager defaultManager = new PrefsManager(this);
            defaultManager.prefsName = storage;
            defaultManager.prefsMode = 0;
            defaultManager.editor = null;

            defaultManager.applyDefaults(this, R.xml.fragment_pref_settings);

            // The flag is written only after applyDefaults returns, so if that call throws,
            // defaults are tried again on the next onCreate.
            index.edit().putBoolean("_has_set_default_values", true).apply();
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
            final CompatDelegate delegate = (CompatDelegate) getCompatDelegate();
            if (delegate.host instanceof Activity) {
                delegate.ensureDecor();
                BaseActionBar actionBar = delegate.actionBar;
                // A toolbar cannot replace a bar that the window decor already supplies.
                if (actionBar instanceof DecorActionBar) {
                    throw new IllegalStateException("This Activity already has an action bar supplied " + "by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set " + "windowActionBar to false in your theme to use a Toolbar instead.");
                }
                delegate.menuInflater = null;
                // The previous bar is destroyed before its reference is dropped and the
                // toolbar-backed bar takes its place.
                if (actionBar != null) {
                    actionBar.destroy();
                }
                delegate.actionBar = null;
                Object obj = delegate.host;
                ToolbarBackedActionBar tbab = new ToolbarBackedActionBar(toolbar, obj instanceof Activity ? ((Activity) obj).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = tbab;
                // Menu callbacks from the window now go to the new bar.
                delegate.windowCallback.actionBarCallback = tbab.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
                // Rebuilds the options menu against the toolbar-backed bar.
                delegate.invalidateMenu();
            }
        }

        final BaseActionBar actionBar = getCompatActionBar();
        if (actionBar != null) {
            if (!compatReady) actionBar.hide();
            // Read on every setContentView call, so an override takes effect on each layout set.
            actionBar.setHomeAsUpEnabled(showHomeAsUp());
        }
    }

    /**
     * Subclasses return true to show the up affordance; the default shows none.
     */
    public boolean showHomeAsUp() {
        return false;
    }
}
