/*
 * An immutable holder of six strings and one token object, each set once by the constructor. Its
 * creator is built with -1, a value outside the range of numbered types.
 */
package credentials;

import android.os.Parcelable;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} any type outside 0 to 28. */
public final class AuthCredentialBundle {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(-1);
    public final String field1;
    public final String field2;
    public final String field3;
    /**
     * Kept as the library object it is given; this class never reads into it.
     */
    public final com.google.android.gms.internal.firebase_auth_api.zzags tokenInfo;
    public final String field5;
    public final String field6;
    public final String field7;

    /**
     * No field is numbered 4: the fourth argument fills tokenInfo, between field3 and field5.
     */
    public AuthCredentialBundle(String field1, String field2, String field3, com.google.android.gms.internal.firebase_auth_api.zzags tokenInfo, String field5, String field6, String field7) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.tokenInfo = tokenInfo;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
    }
}
