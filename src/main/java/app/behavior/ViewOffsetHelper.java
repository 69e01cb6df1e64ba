package app.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a view moved by currentOffset pixels below its laid-out top, and at its laid-out left.
 */
public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int currentOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void updateOffsets() {
        ViewCompat.offsetTopAndBottom(view, currentOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, -(view.getLeft() - layoutLeft));
    }
}
