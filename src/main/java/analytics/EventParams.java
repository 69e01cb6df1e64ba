/*
 * Wraps one Bundle of event parameters, and CREATOR delegates Parcel reading to a
 * TypedParcelCreator built for type 26.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcelable;
import parcel.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 26. */
public final class EventParams {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(26);
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }
}
