/*
 * Bundles the settings that shape text layout (a TextPaint, a direction heuristic, a break
 * strategy and a hyphenation frequency) and gives them value equality. It can be built from
 * separate values or copied from a platform PrecomputedText.Params. equals, hashCode and toString
 * read the paint's attributes at call time and branch on the running API level, using the locale
 * list from API 24 and the single locale below it.
 */
package app.text;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class TextParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        final int version = Build.VERSION.SDK_INT;

        // On API 29 and up the same values go through a PrecomputedText.Params.Builder, but the
        // built object is not kept; on every level the fields below are set from the arguments.
        if (version >= 29) {
            TextCompatHelper.buildParams(
                new PrecomputedText.Params.Builder(textPaint)
                    .setBreakStrategy(breakStrategy)
                    .setHyphenationFrequency(hyphenationFrequency)
                    .setTextDirection(textDir)
            );
        }

        this.textPaint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TextParams)) return false;

        final TextParams param = (TextParams) o;

        boolean same;
        final int version = Build.VERSION.SDK_INT;

        // Below API 23 the break strategy and hyphenation frequency are skipped, so equality rests
        // on the paint and the direction.
        if (version >= 23 && (breakStrategy != param.breakStrategy || hyphenationFrequency != param.hyphenationFrequency)) {
            same = false;
        } else {
            // Paints are compared attribute by attribute rather than with TextPaint.equals, and
            // typefaces are compared null-safely.
            TextPaint aPaint = textPaint;
            TextPaint bPaint = param.textPaint;
            // From API 24 the paints' locale lists are compared; below that, the single text
            // locales.
            same = aPaint.getTextSize() == bPaint.getTextSize() && aPaint.getTextScaleX() == bPaint.getTextScaleX() && aPaint.getTextSkewX() == bPaint.getTextSkewX() && aPaint.getLetterSpacing() == bPaint.getLetterSpacing() && TextUtils.equals(aPaint.getFontFeatureSettings(), bPaint.getFontFeatureSettings()) && aPaint.getFlags() == bPaint.getFlags() && ((version >= 24) ? bPaint.getTextLocales().equals(aPaint.getTextLocales()) : aPaint.getTextLocale().equals(bPaint.getTextLocale()))
                && (aPaint.getTypeface() == null ? bPaint.getTypeface() == null : aPaint.getTypeface().equals(bPaint.getTypeface()));
        }

        // Direction heuristics are compared by reference, so two distinct instances never match.
        return same && textDirection == param.textDirection;
    }

    @Override
    public final int hashCode() {
        final int version = Build.VERSION.SDK_INT;
        final TextPaint paint = textPaint;

        // As in equals, API 24 and up hashes the locale list, and older levels hash the single
        // locale.
        if (version >= 24) {
            return ObjectsCompat.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(), paint.getTextLocales(), paint.getTypeface(), paint.isElegantTextHeight(), textDirection, breakStrategy, hyphenationFrequency);
        }
        return ObjectsCompat.hash(paint.getTextSize(), paint.getTextScaleX(), paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(), paint.getTextLocale(), paint.getTypeface(), paint.isElegantTextHeight(), textDirection, breakStrategy, hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // Produces text like {textSize=14.0, textScaleX=1.0, textSkewX=0.0, ...} with the keys in
        // this fixed order.
        final StringBuilder builder = new StringBuilder("{");
        builder.append("textSize=" + textPaint.getTextSize());
        builder.append(", textScaleX=" + textPaint.getTextScaleX());
        builder.append(", textSkewX=" + textPaint.getTextSkewX());

        final int version = Build.VERSION.SDK_INT;

        builder.append(", letterSpacing=" + textPaint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());

        if (version >= 24) {
            builder.append(", textLocale=" + textPaint.getTextLocales());
        } else {
            builder.append(", textLocale=" + textPaint.getTextLocale());
        }

        builder.append(", typeface=" + textPaint.getTypeface());

        // Font variation settings are read and listed only on API 26 and up.
        if (version >= 26) {
            builder.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }

        builder.append(", textDir=" + textDirection).append(", breakStrategy=" + breakStrategy).append(", hyphenationFrequency=" + hyphenationFrequency).append("}");

        return builder.toString();
    }

    /**
     * Copies the four values straight from an existing Params; PrecomputedText exists only from
     * API 28, so this constructor can run only there.
     */
    public TextParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
