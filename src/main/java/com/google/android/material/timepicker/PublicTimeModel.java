package com.google.android.material.timepicker;

import android.os.Parcel;

/**
 * Material's package-private TimeModel, built from a parcel by the creators outside this package.
 */
public class PublicTimeModel extends TimeModel {
    public PublicTimeModel(Parcel in) {
        super(in);
    }
}
