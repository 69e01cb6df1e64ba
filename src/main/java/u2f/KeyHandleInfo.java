/*
 * Holder of an int, a byte array, a version string and a raw list of transports, fixed at
 * construction; the array and the list are stored by reference as given.
 */
package u2f;

import android.os.Parcelable;
import java.util.ArrayList;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 3. */
public final class KeyHandleInfo {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(3);
    public final int intValue;
    public final byte[] bytes;
    public final String version;
    public final ArrayList transports;

    public KeyHandleInfo(int intValue, byte[] bytes, String version, ArrayList transports) {
        this.intValue = intValue;
        this.bytes = bytes;
        this.version = version;
        this.transports = transports;
    }
}
