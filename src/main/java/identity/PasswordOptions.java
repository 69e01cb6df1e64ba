/*
 * Holds a single supported flag, fixed by the constructor and read as TypedParcelCreator type 10.
 */
package identity;

import android.os.Parcelable;
import auth.creators.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 10. */
public final class PasswordOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(10);
    public final boolean supported;

    public PasswordOptions(boolean supported) {
        this.supported = supported;
    }
}
