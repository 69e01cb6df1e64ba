/*
 * An immutable pair of longs set once by the constructor; nothing enforces their order, sign or
 * unit.
 */
package auth;

import android.os.Parcelable;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 13. */
public final class TokenExpiry {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(13);
    public final long field1;
    public final long field2;

    public TokenExpiry(long field1, long field2) {
        this.field1 = field1;
        this.field2 = field2;
    }
}
