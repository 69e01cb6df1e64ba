package slider;

import com.prisafen.launcher.ui.widget.SliderWithButtons;

/** Told each time a SliderWithButtons takes a new value, from the user or from setValue. */
public interface SliderChangeListener {
    void onValueChanged(SliderWithButtons slider, float value);
}
