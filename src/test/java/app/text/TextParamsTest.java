/*
 * Checks TextParams equality. Two instances are equal, with equal hash codes, when their paints
 * match and their direction, break strategy and hyphenation settings match. An instance built from
 * the platform's PrecomputedText.Params equals one built from the same parts. Changing the text
 * size, the break strategy or the direction makes two instances differ.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.text.Layout;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextParamsTest {

    private static TextPaint paint(float size) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(size);
        return paint;
    }

    /**
     * Every instance made through this helper uses left-to-right direction and no hyphenation.
     */
    private static TextParams params(float size, int breakStrategy) {
        return new TextParams(paint(size), TextDirectionHeuristics.LTR, breakStrategy, Layout.HYPHENATION_FREQUENCY_NONE);
    }

    @Test
    public void paramsOfEqualPaintsAndLayoutAreEqual() {
        TextParams params = params(12, Layout.BREAK_STRATEGY_SIMPLE);
        assertEquals(params, params(12, Layout.BREAK_STRATEGY_SIMPLE));
        assertEquals(params.hashCode(), params(12, Layout.BREAK_STRATEGY_SIMPLE).hashCode());
        // The platform Params use the same paint size, direction, break strategy and hyphenation
        // as params(12, SIMPLE).
        PrecomputedText.Params platform = new PrecomputedText.Params.Builder(paint(12))
                .setTextDirection(TextDirectionHeuristics.LTR)
                .setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
                .build();
        assertEquals(params, new TextParams(platform));
    }

    @Test
    public void paintLayoutOrDirectionMakeParamsDiffer() {
        TextParams params = params(12, Layout.BREAK_STRATEGY_SIMPLE);
        // Sizes 12 and 13 differ only in the paint, so the paint is part of equality.
        assertNotEquals(params, params(13, Layout.BREAK_STRATEGY_SIMPLE));
        assertNotEquals(params, params(12, Layout.BREAK_STRATEGY_HIGH_QUALITY));
        assertNotEquals(params, new TextParams(paint(12), TextDirectionHeuristics.RTL, Layout.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE));
    }
}
