package app.settings2;

import slider.SliderChangeListener;

/**
 * Attached to all three sliders in onResume and removed in onDestroyView.
 */
public final class IconSliderListener implements SliderChangeListener {
    public final IconSettingsDialog fragment;

    public IconSliderListener(IconSettingsDialog fragment) {
        this.fragment = fragment;
    }
}
