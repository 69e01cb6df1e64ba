/*
 * An immutable set of passkey options: a flag, a byte array and a relying-party id string.
 */
package identity;

import android.os.Parcelable;
import auth.creators.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 9. */
public final class PasskeyOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(9);
    public final boolean supported;
    public final byte[] bytes;
    public final String rpId;

    public PasskeyOptions(boolean supported, byte[] bytes, String rpId) {
        this.supported = supported;
        // Stores the caller's array itself, so later writes to it change this object.
        this.bytes = bytes;
        this.rpId = rpId;
    }
}
