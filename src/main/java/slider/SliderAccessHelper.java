/*
 * Accessibility support for SliderView that exposes each thumb as a virtual view whose id is its
 * index in the slider's values list. Touch exploration hit-tests the thumb bounds. Node population
 * describes each thumb as a SeekBar with range info, a label and scroll actions. Actions move a
 * thumb through setThumbValue and then redraw. The hitRect field is scratch space shared by hit
 * tests and node bounds.
 */
package slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.math.MathUtils;
import androidx.customview.widget.ExploreByTouchHelper;

import com.prisafen.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SliderAccessHelper extends ExploreByTouchHelper {
    public final SliderView slider;
    /**
     * Scratch rectangle overwritten by every getThumbBounds call; nothing reads it across calls.
     */
    public final Rect hitRect = new Rect();

    public SliderAccessHelper(SliderView slider) {
        super(slider);
        this.slider = slider;
    }

    @Override
    public final int getVirtualViewAt(float x, float y) {
        // When thumbs overlap, the one with the lowest index that contains the point wins; -1 is
        // ExploreByTouchHelper's host id, so a miss is reported as the slider itself.
        for (int i = 0; i < slider.getValues().size(); i++) {
            slider.getThumbBounds(i, hitRect);
            if (hitRect.contains((int) x, (int) y)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void getVisibleVirtualViews(List<Integer> list) {
        for (int i = 0; i < slider.getValues().size(); i++) {
            list.add(i);
        }
    }

    @Override
    public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle arguments) {
        // A disabled slider rejects every action, in line with node population, which offers
        // scroll actions only when enabled.
        if (!slider.isEnabled()) {
            return false;
        }

        switch (action) {
            // Scroll forward and scroll backward nudge one thumb by a computed increment.
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                // Large ranges move in bigger steps so that about 20 steps cover the range.
                float increment =
                        slider.getStepSize() == 0.0f ? 1 : slider.getStepSize();
                // Range 0 to 100 with step 0: the increment starts at 1, 100 steps exceed 20, so
                // it becomes 1 times round(100 / 20) = 5; range 0 to 10 with step 1 keeps 1.
                increment =
                        (slider.getValueTo() - slider.getValueFrom()) / increment <= 20
                                ? increment
                                : increment * Math.round(((slider.getValueTo() - slider.getValueFrom()) / increment) / 20);

                if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
                    increment = -increment;
                }

                // RTL flips the sign again, so scroll forward lowers the value in right-to-left
                // layouts.
                if (slider.isRtl()) {
                    increment = -increment;
                }

                Float currentValue = slider.getValues().get(virtualViewId);
                // A false return means the value did not change, so nothing is redrawn and the
                // action reports failure.
                if (slider.setThumbValue(
                        virtualViewId,
                        MathUtils.clamp(currentValue + increment, slider.getValueFrom(), slider.getValueTo()))) {
                    slider.updateHotspot();
                    slider.postInvalidate();
                    invalidateVirtualView(virtualViewId);
                    return true;
                }

                return false;
            case android.R.id.accessibilityActionSetProgress:
                // Set progress needs the target value as a float argument; without it the action
                // is refused.
                if (arguments == null
                        || !arguments.containsKey(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)) {
                    return false;
                }

                // Unlike scrolling, the requested value is passed on here without clamping.
                if (slider.setThumbValue(
                        virtualViewId,
                        arguments.getFloat(AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE))) {
                    slider.updateHotspot();
                    slider.postInvalidate();
                    invalidateVirtualView(virtualViewId);
                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        // Set progress is offered even when the slider is disabled, though performing it is then
        // refused.
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);

        List<Float> values = slider.getValues();
        float value = values.get(virtualViewId);
        float valueFrom = slider.getValueFrom();
        float valueTo = slider.getValueTo();

        // A thumb at valueFrom offers no backward scroll, and a thumb at valueTo offers no forward
        // scroll.
        if (slider.isEnabled()) {
            if (value > valueFrom) {
                node.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
            }
            if (value < valueTo) {
                node.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            }
        }

        AccessibilityNodeInfo.RangeInfo rangeInfo =
                AccessibilityNodeInfo.RangeInfo.obtain(
                        AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, valueFrom, valueTo, value);
        node.unwrap().setRangeInfo(rangeInfo);
        // Reporting the SeekBar class lets accessibility services announce the thumb as a seek
        // bar.
        node.setClassName(SeekBar.class.getName());
        StringBuilder contentDescription = new StringBuilder();

        if (slider.getContentDescription() != null) {
            contentDescription.append(slider.getContentDescription()).append(",");
        }

        String valueText = slider.formatValue(value);
        String rangeString = slider.getContext().getString(R.string.material_slider_value);
        // With several thumbs the first is labelled range start, the last range end, and middle
        // ones get no label; three thumbs give start, empty, end.
        if (values.size() > 1) {
            if (virtualViewId == slider.getValues().size() - 1) {
                rangeString = slider.getContext().getString(R.string.material_slider_range_end);
            } else if (virtualViewId == 0) {
                rangeString = slider.getContext().getString(R.string.material_slider_range_start);
            } else {
                rangeString = "";
            }
        }

        // The result is the view's description plus a comma, if a description is set, then the
        // label, a comma and the value; a middle thumb's part therefore begins with a comma.
        String contentDescriptionStr =
                String.format(Locale.US, "%s, %s", rangeString, valueText);
        contentDescription.append(contentDescriptionStr);
        node.unwrap().setContentDescription(contentDescription.toString());

        // The node's bounds in its parent are the thumb bounds, computed into the shared hitRect.
        slider.getThumbBounds(virtualViewId, hitRect);
        node.unwrap().setBoundsInParent(hitRect);
    }
}
