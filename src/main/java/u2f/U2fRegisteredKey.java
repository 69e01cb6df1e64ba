/*
 * Pairs a KeyHandleInfo with two strings, all set by the constructor; the key handle is kept as
 * the same object passed in, so it is shared.
 */
package u2f;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 7. */
public final class U2fRegisteredKey {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(7);
    public final KeyHandleInfo keyHandle;
    public final String firstString;
    public final String secondString;

    public U2fRegisteredKey(KeyHandleInfo keyHandle, String firstString, String secondString) {
        this.keyHandle = keyHandle;
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
