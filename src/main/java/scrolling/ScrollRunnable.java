/*
 * Smoothly scrolls recyclerView to target when run, provided target is then a position the adapter
 * holds.
 */
package scrolling;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls the list smoothly to target when the adapter has that position. */
public final class ScrollRunnable implements Runnable {
    public final int target;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView recyclerView;

    public ScrollRunnable(int target, RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        this.target = target;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        // The item count is read when run executes rather than at construction, so a target that
        // later removals made invalid, or a negative one, is skipped.
        if (target >= 0 && target < adapter.getItemCount()) {
            recyclerView.smoothScrollToPosition(target);
        }
    }
}
