/*
 * Stand-in for firebase-auth's internal zzafm (firebase-auth is not served); see RawSafeParcel.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public final class zzafm extends RawSafeParcel {
    public static final Parcelable.Creator<zzafm> CREATOR = creator(zzafm::new, zzafm[]::new);
}
