/*
 * Carries a status code, an optional PendingIntent, an error code, a Bundle of extras, a byte
 * array and a version code across a Parcel in SafeParcelable form. writeToParcel wraps the fields
 * in an object header whose size is filled in at the end, and tags each field with an id, so a
 * reader finds values by id rather than by position.
 */
package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.creators.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.ParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConnectionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionResult> CREATOR = new TypedParcelCreator(18);

    public ConnectionResult(int versionCode, int statusCode, PendingIntent resolution, int errorCode, Bundle extras, byte[] data) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.extras = extras;
        this.data = data;
        this.resolution = resolution;
    }

    public final int statusCode;

    public final PendingIntent resolution;

    public final int errorCode;

    public final Bundle extras;

    public final byte[] data;

    public final int versionCode;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Each int is written as a header with its id and size 4, followed by the raw value. The
        // version code uses id 1000. The helper calls pass false, so a null field is left out
        // entirely.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(statusCode);
        SafeParcelWriter.writeParcelable(parcel, 2, resolution, flags, false);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(errorCode);
        SafeParcelWriter.writeBundle(parcel, 4, extras, false);
        SafeParcelWriter.writeByteArray(parcel, 5, data, false);
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
