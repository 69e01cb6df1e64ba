/*
 * An immutable holder of two strings and a flag, all fixed by the constructor, with no checks on
 * null or empty input.
 */
package auth;

import android.os.Parcelable;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 17. */
public final class EmailLinkInfo {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(17);
    public final String field1;
    public final String field2;
    public final boolean field3;

    public EmailLinkInfo(String field1, String field2, boolean field3) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
    }
}
