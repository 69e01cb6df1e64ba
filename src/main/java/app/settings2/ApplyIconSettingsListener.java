/*
 * Handles the apply button of the icon settings dialog. It compares the stored corner radius and
 * foreground scale with the dialog's sliders, then writes all three slider values to the default
 * shared preferences. When either of those two values differs, it clears the icon manager's
 * timestamps and shows a toast; then it dismisses the dialog. The dialog's sliders must already be
 * bound by its onViewCreated, or each access throws UninitializedPropertyAccessException.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.prisafen.launcher.R;
import com.prisafen.launcher.ui.widget.SliderWithButtons;

import kotlin.jvm.internal.Intrinsics;

import prefs.LauncherPrefs;

import androidx.preference.PreferenceManager;

import com.prisafen.launcher.app.App;

public final class ApplyIconSettingsListener implements View.OnClickListener {
    public final IconSettingsDialog fragment;
    public final Context context;

    public ApplyIconSettingsListener(IconSettingsDialog fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        IconSettingsDialog iconSettingsDialog = this.fragment;
        Intrinsics.checkNotNullParameter(iconSettingsDialog, "this$0");

        LauncherPrefs.getIconScale();
        // The stored values must be read before the writes below replace them; read afterwards,
        // the comparison would always find them equal.
        float iconRoundedCorners = LauncherPrefs.getIconRoundedCorners();
        float iconForegroundScale = LauncherPrefs.getIconForegroundScale();

        SliderWithButtons sliderWithButtons = iconSettingsDialog.iconRoundedCornersSlider;
        if (sliderWithButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconRoundedCornersSlider");
            throw null;
        }
        // Icons are regenerated only when the corner radius or the foreground scale changed
        boolean iconsChanged = true;
        // Exact float equality: a stored 0.5 against a slider value of 0.5 counts as unchanged.
        // The foreground slider is only consulted when the corners already match.
        if (iconRoundedCorners == sliderWithButtons.getValue()) {
            SliderWithButtons sliderWithButtons2 = iconSettingsDialog.iconForegroundScaleSlider;
            if (sliderWithButtons2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconForegroundScaleSlider");
                throw null;
            }
            if (iconForegroundScale == sliderWithButtons2.getValue()) {
                iconsChanged = false;
            }
        }
        SliderWithButtons sliderWithButtons3 = iconSettingsDialog.iconScaleSlider;
        if (sliderWithButtons3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconScaleSlider");
            throw null;
        }
        float newIconScale = sliderWithButtons3.getValue();
        // Each value uses its own editor and apply(), which updates the in-memory preferences at
        // once and writes to disk in the background.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LauncherPrefs.context);
        prefs.edit().putFloat("KEY_APP_ICON_SCALE", newIconScale).apply();
        SliderWithButtons sliderWithButtons4 = iconSettingsDialog.iconRoundedCornersSlider;
        if (sliderWithButtons4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconRoundedCornersSlider");
            throw null;
        }
        float newRoundedCorners = sliderWithButtons4.getValue();
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(LauncherPrefs.context);
        prefs2.edit().putFloat("KEY_APP_ICON_CORNER_RADIUS_SCALE", newRoundedCorners).apply();
        SliderWithButtons sliderWithButtons5 = iconSettingsDialog.iconForegroundScaleSlider;
        if (sliderWithButtons5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconForegroundScaleSlider");
            throw null;
        }
        float newForegroundScale = sliderWithButtons5.getValue();
        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(LauncherPrefs.context);
        prefs3.edit().putFloat("KEY_APP_ICON_FOREGROUND_SCALE", newForegroundScale).apply();
        // Reached, for example, with stored corners 0.2 and slider corners 0.3. The toast uses the
        // context captured from the dialog's view.
        if (iconsChanged) {
            App.instance.getApplicationIconManager().clearTimestamps();
            Toast.makeText(this.context, R.string.pref_icon_settings_regenerating_icons, Toast.LENGTH_SHORT).show();
        }
        // Dismissal happens on every path past the slider checks, whether or not anything changed.
        iconSettingsDialog.dismissDialog(false, false);
    }
}
