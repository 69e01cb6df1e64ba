package com.google.android.material.datepicker;

/**
 * Reaches material's package-private Month for the parcel creators outside this package.
 */
public final class o_2 {
    private o_2() {
    }

    public static Object a(int year, int month) {
        return Month.create(year, month);
    }

    public static Object[] newArray(int size) {
        return Month.CREATOR.newArray(size);
    }
}
