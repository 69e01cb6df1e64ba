/*
 * An immutable holder of two strings, a timestamp and a library enrollment object, each set once
 * by the constructor with no checks on null.
 */
package credentials;

import android.os.Parcelable;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 24. */
public final class OAuthCredential {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(24);
    public final String field1;
    public final String field2;
    public final long timestamp;
    public final com.google.android.gms.internal.firebase_auth_api.zzagq enrollmentInfo;

    /**
     * The argument order is string, string, long, then the enrollment object, which matches the
     * field order.
     */
    public OAuthCredential(String field1, String field2, long timestamp, com.google.android.gms.internal.firebase_auth_api.zzagq enrollmentInfo) {
        this.field1 = field1;
        this.field2 = field2;
        this.timestamp = timestamp;
        this.enrollmentInfo = enrollmentInfo;
    }
}
