/*
 * Immutable event of four ints, with a static creator.
 */
package location;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 20. */
public final class SegmentEvent {
    /**
     * Built with type 20, the same number the class comment gives.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(20);
    public final int intValue;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;

    /**
     * Takes the ints in field order, intValue, secondInt, thirdInt, fourthInt; all four share a
     * type, so a swap compiles silently.
     */
    public SegmentEvent(int intValue, int secondInt, int thirdInt, int fourthInt) {
        this.intValue = intValue;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
    }
}
