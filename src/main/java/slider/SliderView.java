package slider;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;

import java.util.Collections;
import java.util.List;

/**
 * A material Slider that shows its thumb to {@link SliderAccessHelper}: the thumb's value, bounds
 * and label, and a way to move it.
 */
public class SliderView extends Slider {
    private LabelFormatter formatter;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLabelFormatter(LabelFormatter formatter) {
        super.setLabelFormatter(formatter);
        this.formatter = formatter;
    }

    /** The one thumb's value. */
    public List<Float> getValues() {
        return Collections.singletonList(getValue());
    }

    public boolean isRtl() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /** The square around the thumb at its place on the track. */
    public void getThumbBounds(int index, Rect rect) {
        float fraction = (getValue() - getValueFrom()) / (getValueTo() - getValueFrom());
        int x = getTrackSidePadding() + (int) ((isRtl() ? 1 - fraction : fraction) * getTrackWidth());
        int y = getHeight() / 2;
        int radius = getThumbRadius();
        rect.set(x - radius, y - radius, x + radius, y + radius);
    }

    /** Moves the thumb; false when the value doesn't change. */
    public boolean setThumbValue(int index, float value) {
        if (value == getValue()) {
            return false;
        }
        setValue(value);
        return true;
    }

    /** Centres the ripple of the background on the thumb. */
    public void updateHotspot() {
        Drawable background = getBackground();
        if (background instanceof RippleDrawable) {
            Rect bounds = new Rect();
            getThumbBounds(0, bounds);
            DrawableCompat.setHotspotBounds(background, bounds.left, bounds.top, bounds.right, bounds.bottom);
        }
    }

    /** The value as the label shows it: through the label formatter, else with 0 or 2 decimals. */
    public String formatValue(float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value);
        }
        return String.format((int) value == value ? "%.0f" : "%.2f", value);
    }
}
