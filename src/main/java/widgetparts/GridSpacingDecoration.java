/*
 * Adds a top offset of spacing to each item past the first row of a GridLayoutManager, so gaps
 * fall only between rows and never above the first.
 */
package widgetparts;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves spacing pixels between the rows of a grid. */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final GridLayoutManager layoutManager;
    public final int spacing;

    public GridSpacingDecoration(GridLayoutManager layoutManager, int spacing) {
        this.layoutManager = layoutManager;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With every item one span wide, positions below the span count form the first row: with 3
        // spans, items 0 to 2 get no gap and item 3 onward get spacing. A detached view's position
        // of -1 also gets none.
        if (position >= layoutManager.getSpanCount()) {
            outRect.top = spacing;
        }
    }
}
