/*
 * Immutable trio of strings that RequestBatch carries as its config.
 */
package location;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 13. */
public final class BatchConfig {
    /**
     * Built with type 13, the same number the class comment gives.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);
    public final String thirdString;
    public final String firstString;
    public final String secondString;

    /**
     * The first parameter is thirdString, then firstString, then secondString, in field order;
     * pass them in that order, not by the numbers in their names.
     */
    public BatchConfig(String thirdString, String firstString, String secondString) {
        this.thirdString = thirdString;
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
