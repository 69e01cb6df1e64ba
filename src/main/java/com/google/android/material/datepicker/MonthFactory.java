package com.google.android.material.datepicker;

/**
 * Reaches material's package-private Month for the parcel creators outside this package.
 */
public final class MonthFactory {
    private MonthFactory() {
    }

    public static Object create(int year, int month) {
        return Month.create(year, month);
    }

    public static Object[] newArray(int size) {
        return Month.CREATOR.newArray(size);
    }
}
