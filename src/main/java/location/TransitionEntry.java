/*
 * Immutable pair of ints, intValue then secondInt, with a static creator built with type 21, the
 * same number the class comment gives.
 */
package location;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 21. */
public final class TransitionEntry {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(21);
    public final int intValue;
    public final int secondInt;

    public TransitionEntry(int intValue, int secondInt) {
        this.intValue = intValue;
        this.secondInt = secondInt;
    }
}
