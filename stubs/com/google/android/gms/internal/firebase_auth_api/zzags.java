/*
 * Stand-in for firebase-auth's internal zzags (firebase-auth is not served); see RawSafeParcel.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcelable;

public final class zzags extends RawSafeParcel {
    public static final Parcelable.Creator<zzags> CREATOR = creator(zzags::new, zzags[]::new);
}
