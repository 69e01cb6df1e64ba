/*
 * Stand-in for firebase-auth's internal zzafp (firebase-auth is not served); see RawSafeParcel.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public final class zzafp extends RawSafeParcel {
    public static final Parcelable.Creator<zzafp> CREATOR = creator(zzafp::new, zzafp[]::new);
}
