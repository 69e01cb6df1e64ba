/*
 * Immutable request that holds a raw ArrayList of fences, an int and two strings; the list is kept
 * by reference, so later changes to it show through.
 */
package location;

import java.util.ArrayList;

/** Read by {@link TypedParcelCreator} type 9. */
public final class FenceRequest {
    public final ArrayList fences;
    public final int intValue;
    public final String text;
    public final String secondString;

    public FenceRequest(ArrayList fences, int intValue, String text, String secondString) {
        this.fences = fences;
        this.intValue = intValue;
        this.text = text;
        this.secondString = secondString;
    }
}
