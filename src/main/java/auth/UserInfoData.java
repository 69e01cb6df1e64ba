/*
 * An immutable holder of seven strings and one flag, each set once by the constructor; none of the
 * values is checked for null.
 */
package auth;

import android.os.Parcelable;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 11. */
public final class UserInfoData {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(11);
    public final String field1;
    public final String field2;
    /**
     * The fields are declared out of numeric order, as field5, field4, field3.
     */
    public final String field5;
    public final String field4;
    public final String field3;
    public final String field6;
    public final boolean field7;
    public final String field8;

    /**
     * Parameters follow the declaration order, not the numbers: the third argument fills field5
     * and the fifth fills field3, so callers must pass them in this order.
     */
    public UserInfoData(String field1, String field2, String field5, String field4, String field3, String field6, boolean field7, String field8) {
        this.field1 = field1;
        this.field2 = field2;
        this.field5 = field5;
        this.field4 = field4;
        this.field3 = field3;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
    }
}
