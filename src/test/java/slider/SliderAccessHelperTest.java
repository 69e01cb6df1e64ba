/*
 * Tests SliderAccessHelper against a real SliderView under Robolectric. It checks that
 * accessibility actions move the slider's value, and that the node the helper fills in reports the
 * value and only the scrolls that are still possible. Each test builds a fresh slider through
 * slider().
 */
package slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SliderAccessHelperTest {

    /**
     * Sets the range 0 to 100 with step 1 and value 50, so a twentieth of the range is 5 and the
     * value can move both ways.
     */
    private static SliderView slider() {
        SliderView slider = new SliderView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        slider.setValueFrom(0f);
        slider.setValueTo(100f);
        slider.setStepSize(1f);
        slider.setValue(50f);
        return slider;
    }

    @Test
    public void scrollActionsMoveTheThumbByAboutATwentiethOfTheRange() {
        SliderView slider = slider();
        SliderAccessHelper helper = new SliderAccessHelper(slider);
        // 4096 and 8192 are the platform's scroll-forward and scroll-backward action ids, so the
        // value goes from 50 to 55 and back to 50.
        assertTrue(helper.onPerformActionForVirtualView(0, 4096, null));
        assertEquals(55f, slider.getValue(), 0f);
        assertTrue(helper.onPerformActionForVirtualView(0, 8192, null));
        assertEquals(50f, slider.getValue(), 0f);

        int setProgress = android.R.id.accessibilityActionSetProgress;
        // A set-progress action whose bundle holds no progress value is refused, and the value
        // stays at 50.
        assertFalse(helper.onPerformActionForVirtualView(0, setProgress, new Bundle()));
        Bundle progress = new Bundle();
        progress.putFloat(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE, 20f);
        assertTrue(helper.onPerformActionForVirtualView(0, setProgress, progress));
        assertEquals(20f, slider.getValue(), 0f);

        slider.setEnabled(false);
        // Once the slider is disabled, a scroll is refused even when it would stay inside the
        // range.
        assertFalse(helper.onPerformActionForVirtualView(0, 4096, null));
    }

    @Test
    public void theNodeDescribesTheThumbAndOffersOnlyPossibleScrolls() {
        SliderView slider = slider();
        // At the top of the range only a backward scroll can change the value, so the forward
        // action must be left off.
        slider.setValue(100f);
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        new SliderAccessHelper(slider).onPopulateNodeForVirtualView(0, node);
        assertEquals("Value, 100", node.getContentDescription().toString());
        assertEquals(100f, node.getRangeInfo().getCurrent(), 0f);
        int actions = node.getActions();
        assertTrue((actions & AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD) != 0);
        assertFalse((actions & AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD) != 0);
    }
}
