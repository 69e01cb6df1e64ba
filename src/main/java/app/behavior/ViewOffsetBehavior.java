/*
 * Keeps a vertical offset for a CoordinatorLayout child across layouts. onLayoutChild lays the
 * child out, creates the shared ViewOffsetHelper on the first layout, records the child's new top
 * and left on it, and then applies any offset that subclasses set before the helper existed.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {

    public ViewOffsetHelper offsetHelper;
    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    public ViewOffsetBehavior(int i) {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (offsetHelper == null) {
            offsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = offsetHelper;
        View view = viewOffsetHelper.view;
        viewOffsetHelper.layoutTop = view.getTop();
        viewOffsetHelper.layoutLeft = view.getLeft();
        offsetHelper.updateOffsets();
        // A pending offset of 0 counts as nothing pending; a nonzero one is applied once and then
        // cleared.
        int offset = pendingOffset;
        if (offset != 0) {
            ViewOffsetHelper viewOffsetHelper2 = offsetHelper;
            if (viewOffsetHelper2.currentOffset != offset) {
                viewOffsetHelper2.currentOffset = offset;
                viewOffsetHelper2.updateOffsets();
            }
            pendingOffset = 0;
        }
        // Returning true tells CoordinatorLayout that the behavior has already laid out the child.
        return true;
    }

    /**
     * Subclasses can override this hook; by default the parent lays out the child in its normal
     * way.
     */
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
