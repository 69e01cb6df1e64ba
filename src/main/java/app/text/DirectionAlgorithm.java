package app.text;

/**
 * Reads the direction of text from offset: 0 right-to-left, 1 left-to-right, anything else
 * unknown.
 */
public interface DirectionAlgorithm {
    int checkRtl(CharSequence text, int offset);
}
