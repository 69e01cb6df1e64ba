package widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.behavior.DragBehaviorSavedState;

/**
 * Creator of saved view states; kind 7 is a DragBehaviorSavedState, the one kind written so far.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new DragBehaviorSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new DragBehaviorSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new DragBehaviorSavedState[size];
    }
}
