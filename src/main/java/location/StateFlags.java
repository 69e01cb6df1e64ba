/*
 * Immutable set of six booleans with a static creator; StatusResult holds one as its states field.
 */
package location;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 16. */
public final class StateFlags {
    /**
     * Built with type 16, the same number the class comment gives.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;

    /**
     * Six booleans of one type in a row, so a swapped argument compiles without error; keep the
     * first-to-sixth order.
     */
    public StateFlags(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, boolean sixthFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
    }
}
