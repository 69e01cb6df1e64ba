/*
 * Stand-in base for firebase-auth's internal SafeParcelable classes (firebase-auth is not served):
 * the tree only reads them through their creators and never looks inside, so the creator keeps
 * each field's raw value by field id.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.function.IntFunction;
import java.util.function.Supplier;

class RawSafeParcel {
    /** Each field's value by field id, as a parcel of its own. */
    public final SparseArray<Parcel> fields = new SparseArray<>();

    static <T extends RawSafeParcel> Parcelable.Creator<T> creator(Supplier<T> make, IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                T value = make.get();
                int end = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    value.fields.put(SafeParcelReader.getFieldId(header), SafeParcelReader.createParcel(parcel, header));
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return value;
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
