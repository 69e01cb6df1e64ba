/*
 * Carries an int and two strings, set once in the constructor, and maps a numeric code to a
 * ChannelType.
 */
package u2f;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 2. */
public final class ChannelValue {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);
    public final int intValue;
    public final String firstString;
    public final String secondString;

    public ChannelValue(int intValue, String firstString, String secondString) {
        this.intValue = intValue;
        this.firstString = firstString;
        this.secondString = secondString;
    }

    /**
     * Code 0 gives ABSENT, 1 gives STRING and 2 gives OBJECT, following the enum's declaration
     * order, so reordering the enum changes the mapping; negatives and codes of 3 or more throw.
     */
    public static ChannelType channelTypeOf(int code) throws UnsupportedChannelTypeException {
        if (code < 0 || code >= ChannelType.values().length) {
            throw new UnsupportedChannelTypeException(code);
        }
        return ChannelType.values()[code];
    }
}
