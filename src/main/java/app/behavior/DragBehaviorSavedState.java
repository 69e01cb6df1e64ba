/*
 * Saved state for a drag behavior: writeToParcel writes the superclass state and then five values
 * to a Parcel, and the constructor reads them back in the same order. Booleans travel as one byte
 * each, 1 or 0, and any nonzero byte reads back as true.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import widget.StateCreator;

public final class DragBehaviorSavedState extends AbsSavedState {
    public final boolean isVisible;
    public final boolean isLocked;
    public final int anchorId;
    public final float progress;
    public final boolean isDraggable;

    public static final Parcelable.Creator<DragBehaviorSavedState> CREATOR =
            new StateCreator(7);

    /**
     * The reads must keep the write order of writeToParcel; inserting or reordering one value
     * shifts every later value.
     */
    public DragBehaviorSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.isVisible = source.readByte() != 0;
        this.isLocked = source.readByte() != 0;
        this.anchorId = source.readInt();
        this.progress = source.readFloat();
        this.isDraggable = source.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(getSuperState(), flags);
        out.writeByte(isVisible ? (byte) 1 : (byte) 0);
        out.writeByte(isLocked ? (byte) 1 : (byte) 0);
        out.writeInt(anchorId);
        out.writeFloat(progress);
        out.writeByte(isDraggable ? (byte) 1 : (byte) 0);
    }
}
