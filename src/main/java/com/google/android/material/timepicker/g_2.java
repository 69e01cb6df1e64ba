package com.google.android.material.timepicker;

import android.os.Parcel;

/**
 * Material's package-private TimeModel, built from a parcel by the creators outside this package.
 */
public class g_2 extends TimeModel {
    public g_2(Parcel in) {
        super(in);
    }
}
