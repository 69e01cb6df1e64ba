/*
 * Holder of an int, two strings and a byte array, set once by the constructor; the byte array is
 * stored as passed, so later changes made by the caller show through.
 */
package u2f;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 5. */
public final class U2fRegisterRequest {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(5);
    public final int intValue;
    public final String firstString;
    public final byte[] bytes;
    public final String secondString;

    public U2fRegisterRequest(int intValue, String firstString, byte[] bytes, String secondString) {
        this.intValue = intValue;
        this.firstString = firstString;
        this.bytes = bytes;
        this.secondString = secondString;
    }
}
