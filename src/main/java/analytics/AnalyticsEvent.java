/*
 * Holds an analytics event as four final fields, with its parameters wrapped in EventParams.
 * CREATOR hands Parcel reading to a TypedParcelCreator built for type 27.
 */
package analytics;

import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 27. */
public final class AnalyticsEvent {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(27);
    public final String firstString;
    public final EventParams params;
    public final String secondString;
    public final long longValue;

    public AnalyticsEvent(String firstString, EventParams params, String secondString, long longValue) {
        this.firstString = firstString;
        this.params = params;
        this.secondString = secondString;
        this.longValue = longValue;
    }
}
