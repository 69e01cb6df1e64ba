/*
 * Stand-in for firebase-auth's internal zzagq (firebase-auth is not served); see RawSafeParcel.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public final class zzagq extends RawSafeParcel {
    public static final Parcelable.Creator<zzagq> CREATOR = creator(zzagq::new, zzagq[]::new);
}
