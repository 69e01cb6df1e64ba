/*
 * Static helpers that mark a View as an accessibility heading and build a PrecomputedText.Params
 * from its builder.
 */
package app.text;

import android.text.PrecomputedText;
import android.view.View;

public abstract class TextCompatHelper {
    public static void setHeadingAccessibility(View targetView) {
        targetView.setAccessibilityHeading(true);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
