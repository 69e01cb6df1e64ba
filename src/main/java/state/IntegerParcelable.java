package state;

import android.os.Parcel;
import android.view.View;

/** Saved view state holding one Integer, read by {@link parcels.MultiTypeParcelCreator} type 5. */
public final class IntegerParcelable extends View.BaseSavedState {
    public Integer value;

    public IntegerParcelable(Parcel in) {
        super(in);
    }
}
