/*
 * Stand-in for play-services-location's zzbe: the served class of that name is another class, with
 * no creator. Only the members the tree's SafeParcel creators call; the served class file is left
 * off the class path (build/resources.py).
 */
package com.google.android.gms.internal.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** A fence in a fence request; the tree never looks inside, so each field's raw value is kept by id. */
public final class zzbe {
    public static final Parcelable.Creator<zzbe> CREATOR = new Parcelable.Creator<zzbe>() {
        @Override
        public zzbe createFromParcel(Parcel parcel) {
            zzbe fence = new zzbe();
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                fence.fields.put(SafeParcelReader.getFieldId(header), SafeParcelReader.createParcel(parcel, header));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return fence;
        }

        @Override
        public zzbe[] newArray(int size) {
            return new zzbe[size];
        }
    };

    public final SparseArray<Parcel> fields = new SparseArray<>();
}
