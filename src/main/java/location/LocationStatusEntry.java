/*
 * Immutable entry of two int codes and two longs, with a static creator.
 */
package location;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 17. */
public final class LocationStatusEntry {
    /**
     * Built with type 17, the same number the class comment gives.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);
    public final int firstCode;
    public final int secondCode;
    public final long firstLong;
    public final long secondLong;

    /**
     * Takes both ints before both longs, in field order; the two longs share a type, so a swap
     * between them compiles.
     */
    public LocationStatusEntry(int firstCode, int secondCode, long firstLong, long secondLong) {
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }
}
