/*
 * Carries a URL, a method number, a timestamp, a byte payload, a Bundle of extras and a version
 * code across a Parcel in SafeParcelable form, using ids 1 to 5 for the fields and 1000 for the
 * version. toString shows only the URL and the method, and leaves the payload and extras out.
 */
package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import auth.creators.TypedParcelCreator;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import safeparcel.ParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Class to represent a proxy request.
 */
public final class ProxyRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new TypedParcelCreator(17);

    public final String url;
    public final int method;
    public final long timestamp;
    public final byte[] payload;
    public final Bundle extras;
    public final int versionCode;

    public ProxyRequest(int versionCode, String url, int method, long timestamp, byte[] payload, Bundle extras) {
        this.versionCode = versionCode;
        this.url = url;
        this.method = method;
        this.timestamp = timestamp;
        this.payload = payload;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        return "ProxyRequest[ url: " + url + ", method: " + method + " ]";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, url, false);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(method);
        // The long timestamp gets a header of size 8. A null URL, payload or extras is omitted
        // rather than written, because each helper is called with false.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(timestamp);
        SafeParcelWriter.writeByteArray(parcel, 4, payload, false);
        SafeParcelWriter.writeBundle(parcel, 5, extras, false);
        ParcelWriter.writeHeader(parcel, 1000, 4);
        parcel.writeInt(versionCode);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
