/*
 * Holds a user attribute in eight final fields. Its boxed Long, Float and Double fields can be
 * null, which keeps an unset value apart from zero.
 */
package analytics;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} any type outside 0 to 28. */
public final class UserAttribute {
    /**
     * -1 lies outside 0 to 28, which is the range the doc above gives for this type's creator.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(-1);
    public final int number;
    public final String firstString;
    public final long firstLong;
    public final Long longObject;
    public final Float floatObject;
    public final String secondString;
    public final String thirdString;
    public final Double doubleObject;

    public UserAttribute(int number, String firstString, long firstLong, Long longObject, Float floatObject, String secondString, String thirdString, Double doubleObject) {
        this.number = number;
        this.firstString = firstString;
        this.firstLong = firstLong;
        this.longObject = longObject;
        this.floatObject = floatObject;
        this.secondString = secondString;
        this.thirdString = thirdString;
        this.doubleObject = doubleObject;
    }
}
