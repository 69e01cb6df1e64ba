/*
 * Routes slider changes from the icon settings dialog into its preview, telling the sliders apart
 * by reference identity.
 */
package app.settings2;

import slider.SliderChangeListener;

import com.prisafen.launcher.ui.widget.SliderWithButtons;

public final class IconSliderListener implements SliderChangeListener {
    public final IconSettingsDialog fragment;

    public IconSliderListener(IconSettingsDialog fragment) {
        this.fragment = fragment;
    }

    /** Each slider drives its own value of the preview. */
    @Override
    public final void onValueChanged(SliderWithButtons slider, float value) {
        // iconPreview is read without a null check, so this must run only after onViewCreated has
        // bound the views, as onResume ensures. A slider matching none of the fields is ignored.
        if (slider == fragment.iconScaleSlider) {
            fragment.iconPreview.setIconScaleValue(value);
        } else if (slider == fragment.iconRoundedCornersSlider) {
            fragment.iconPreview.setIconRoundedCornersValue(value);
        } else if (slider == fragment.iconForegroundScaleSlider) {
            fragment.iconPreview.setIconForegroundScaleValue(value);
        }
    }
}
