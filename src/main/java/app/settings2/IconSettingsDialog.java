/*
 * Dialog fragment for adjusting app icon scale, corner radius and foreground scale with a live
 * preview. onViewCreated binds the views and loads the three stored values into the preview. It
 * also hides the foreground controls below API 26 and wires the apply and cancel buttons. onResume
 * then copies the preview's values into the sliders and attaches one shared slider listener, which
 * onDestroyView detaches. Slider moves only change the preview; preferences are written only when
 * apply is clicked.
 */
package app.settings2;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.prisafen.launcher.R;
import com.prisafen.launcher.ui.widget.SettingsAppIconPreview;
import com.prisafen.launcher.ui.widget.SliderWithButtons;

import dialogs.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import prefs.LauncherPrefs;

public final class IconSettingsDialog extends BaseDialogFragment {
    /**
     * Holds the working values: onViewCreated fills it from preferences, the slider listener
     * updates it, and onResume seeds the sliders from it.
     */
    public SettingsAppIconPreview iconPreview;
    /**
     * Shown or hidden together with the foreground scale slider according to the API level.
     */
    public View foregroundScaleDivider;
    /**
     * The view fields stay null until onViewCreated assigns them; reading one earlier throws
     * UninitializedPropertyAccessException through the checks below.
     */
    public SliderWithButtons iconScaleSlider;
    public SliderWithButtons iconRoundedCornersSlider;
    public SliderWithButtons iconForegroundScaleSlider;
    public Button applyButton;
    public Button cancelButton;

    /**
     * One instance serves all three sliders; it compares the sending slider against these fields
     * to decide which preview value to change.
     */
    public final IconSliderListener sliderListener = new IconSliderListener(this);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        return layoutInflater.inflate(R.layout.fragment_dialog_icon_settings, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        SliderWithButtons sliderWithButtons = this.iconScaleSlider;
        if (sliderWithButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconScaleSlider");
            throw null;
        }
        // Each slider's listener is cleared before super runs, so value changes from a view being
        // torn down no longer reach the preview.
        sliderWithButtons.setListener(null);
        SliderWithButtons sliderWithButtons2 = this.iconRoundedCornersSlider;
        if (sliderWithButtons2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconRoundedCornersSlider");
            throw null;
        }
        sliderWithButtons2.setListener(null);
        SliderWithButtons sliderWithButtons3 = this.iconForegroundScaleSlider;
        if (sliderWithButtons3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconForegroundScaleSlider");
            throw null;
        }
        sliderWithButtons3.setListener(null);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The sliders are seeded from the preview, not from preferences, so positions the user
        // moved survive a pause and resume without being saved.
        SliderWithButtons sliderWithButtons = this.iconScaleSlider;
        if (sliderWithButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconScaleSlider");
            throw null;
        }
        SettingsAppIconPreview settingsAppIconPreview = this.iconPreview;
        if (settingsAppIconPreview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsAppIconPreview");
            throw null;
        }
        // All three sliders are filled before the listener is attached further down; on the first
        // resume these setValue calls therefore cannot feed back into the preview.
        sliderWithButtons.setValue(settingsAppIconPreview.getIconScaleValue());
        SliderWithButtons sliderWithButtons2 = this.iconRoundedCornersSlider;
        if (sliderWithButtons2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconRoundedCornersSlider");
            throw null;
        }
        SettingsAppIconPreview settingsAppIconPreview2 = this.iconPreview;
        if (settingsAppIconPreview2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsAppIconPreview");
            throw null;
        }
        sliderWithButtons2.setValue(settingsAppIconPreview2.getIconRoundedCornersValue());
        SliderWithButtons sliderWithButtons3 = this.iconForegroundScaleSlider;
        if (sliderWithButtons3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconForegroundScaleSlider");
            throw null;
        }
        SettingsAppIconPreview settingsAppIconPreview3 = this.iconPreview;
        if (settingsAppIconPreview3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsAppIconPreview");
            throw null;
        }
        sliderWithButtons3.setValue(settingsAppIconPreview3.getIconForegroundScaleValue());
        SettingsAppIconPreview settingsAppIconPreview4 = this.iconPreview;
        if (settingsAppIconPreview4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsAppIconPreview");
            throw null;
        }
        // Reapplies the preview's current scale to its icon view, so the drawn icon matches
        // iconScale after a resume.
        settingsAppIconPreview4.iconView.setScale(settingsAppIconPreview4.iconScale);
        SliderWithButtons sliderWithButtons4 = this.iconScaleSlider;
        if (sliderWithButtons4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconScaleSlider");
            throw null;
        }
        IconSliderListener iconSliderListener = this.sliderListener;
        // The same listener object is attached to all three sliders.
        sliderWithButtons4.setListener(iconSliderListener);
        SliderWithButtons sliderWithButtons5 = this.iconRoundedCornersSlider;
        if (sliderWithButtons5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconRoundedCornersSlider");
            throw null;
        }
        sliderWithButtons5.setListener(iconSliderListener);
        SliderWithButtons sliderWithButtons6 = this.iconForegroundScaleSlider;
        if (sliderWithButtons6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconForegroundScaleSlider");
            throw null;
        }
        sliderWithButtons6.setListener(iconSliderListener);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Each lookup is checked with the lookup expression as its message, so a layout lacking
        // one of these ids fails here rather than on a later use.
        View viewFindViewById = view.findViewById(R.id.settings_app_icon_preview);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "v.findViewById(R.id.settings_app_icon_preview)");
        this.iconPreview = (SettingsAppIconPreview) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.icon_foreground_scale_divider);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "v.findViewById(R.id.icon_foreground_scale_divider)");
        this.foregroundScaleDivider = viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.icon_scale_slider);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "v.findViewById(R.id.icon_scale_slider)");
        this.iconScaleSlider = (SliderWithButtons) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.icon_rounded_corners_slider);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "v.findViewById(R.id.icon_rounded_corners_slider)");
        this.iconRoundedCornersSlider = (SliderWithButtons) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.icon_foreground_scale_slider);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "v.findViewById(R.id.icon_foreground_scale_slider)");
        this.iconForegroundScaleSlider = (SliderWithButtons) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.button_apply);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "v.findViewById(R.id.button_apply)");
        this.applyButton = (Button) viewFindViewById6;
        View viewFindViewById7 = view.findViewById(R.id.button_cancel);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "v.findViewById(R.id.button_cancel)");
        this.cancelButton = (Button) viewFindViewById7;
        // Kept for the apply listener, which uses it for its toast.
        Context context = view.getContext();
        // Stored preferences go into the preview first; the sliders only receive these values
        // later, in onResume, by reading them back from the preview.
        float iconScale = LauncherPrefs.getIconScale();
        SettingsAppIconPreview settingsAppIconPreview = this.iconPreview;
        if (settingsAppIconPreview == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsAppIconPreview");
            throw null;
        }
        settingsAppIconPreview.setIconScaleValue(iconScale);
        float iconRoundedCorners = LauncherPrefs.getIconRoundedCorners();
        SettingsAppIconPreview settingsAppIconPreview2 = this.iconPreview;
        if (settingsAppIconPreview2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsAppIconPreview");
            throw null;
        }
        settingsAppIconPreview2.setIconRoundedCornersValue(iconRoundedCorners);
        float iconForegroundScale = LauncherPrefs.getIconForegroundScale();
        SettingsAppIconPreview settingsAppIconPreview3 = this.iconPreview;
        if (settingsAppIconPreview3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsAppIconPreview");
            throw null;
        }
        settingsAppIconPreview3.setIconForegroundScaleValue(iconForegroundScale);
        // Below API 26 the foreground-scale slider and its divider are gone; otherwise they are
        // visible.
        int foregroundScaleVisibility = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? View.GONE : View.VISIBLE;
        View view2 = this.foregroundScaleDivider;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconForegroundScaleDividerView");
            throw null;
        }
        // GONE removes the divider and slider from layout entirely, so on API 25 and lower no
        // empty gap is left where they would sit.
        view2.setVisibility(foregroundScaleVisibility);
        SliderWithButtons sliderWithButtons = this.iconForegroundScaleSlider;
        if (sliderWithButtons == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconForegroundScaleSlider");
            throw null;
        }
        sliderWithButtons.setVisibility(foregroundScaleVisibility);
        Button button = this.applyButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applyButton");
            throw null;
        }
        // Apply compares against preferences, saves all three slider values and dismisses.
        button.setOnClickListener(new ApplyIconSettingsListener(this, context));
        Button button2 = this.cancelButton;
        if (button2 != null) {
            // Type 0 of ClickDispatcher only dismisses, so slider changes shown in the preview are
            // dropped without being saved.
            button2.setOnClickListener(new ClickDispatcher(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            throw null;
        }
    }
}
