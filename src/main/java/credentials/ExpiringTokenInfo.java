/*
 * An immutable holder of a timestamp and three strings, each set once by the constructor with no
 * checks.
 */
package credentials;

import android.os.Parcelable;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 22. */
public final class ExpiringTokenInfo {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(22);
    public final long timestamp;
    public final String field1;
    public final String field2;
    public final String field4;

    /**
     * The timestamp comes first, and the strings fill field1, field2 and field4; no field is
     * numbered 3.
     */
    public ExpiringTokenInfo(long timestamp, String field1, String field2, String field4) {
        this.timestamp = timestamp;
        this.field1 = field1;
        this.field2 = field2;
        this.field4 = field4;
    }
}
