/*
 * Refreshes a BasicAppListFragment's adapter with either a whole snapshot map or one page of
 * entries keyed by entryId. It then waits for the RecyclerView's next global layout to notify the
 * fragment's item listener a single time. The summary's count decides between the two paths, and
 * nothing at all happens while the fragment has no adapter.
 */
package tasks;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.launcher.AppEntry;
import app.launcher.AppListState;
import app.launcher.ui.AppListItemListener;

import com.prisafen.launcher.ui.fragment.BasicAppListFragment;

import measure.ListSummary;

import java.util.HashMap;

/**
 * Mode 2 runs once the measuring text has its new size: it fills the fragment's grid (the whole
 * app map, or a page's slice of its page list) and, after the grid's next layout, tells the item
 * listener.
 */
public final class TextUpdateRunnable implements Runnable {
    public final TextView textView;
    public final BasicAppListFragment fragment;
    public final ListSummary summary;
    public final int mode;

    public TextUpdateRunnable(TextView textView, BasicAppListFragment fragment, ListSummary summary, int mode) {
        this.textView = textView;
        this.fragment = fragment;
        this.summary = summary;
        this.mode = mode;
    }

    @Override
    public void run() {
        // With no adapter there is no grid to fill, so the layout listener is not registered
        // either.
        if (fragment.adapter == null) {
            return;
        }
        AppListState pages = fragment.appList;
        // A negative count means the snapshot map is used as it is; otherwise count caps how many
        // items of the page list can be taken.
        if (summary.count < 0) {
            fragment.adapter.updateItems(summary.snapshot);
        } else {
            HashMap<String, AppEntry> page = new HashMap<>();
            // Example: pageIndex 2 and pageSize 20 give indices 40 to 59, cut at count, so a count
            // of 45 yields 40 to 44.
            int start = fragment.pageIndex * pages.pageSize;
            // Math.max keeps a negative start from indexing below 0.
            for (int i = Math.max(start, 0); i < Math.min(start + pages.pageSize, summary.count); i++) {
                AppEntry entry = (AppEntry) pages.items.get(i);
                // Entries that share an entryId collapse into the last one put.
                page.put(entry.entryId, entry);
            }
            fragment.adapter.updateItems(page);
        }
        if (fragment.recyclerView != null) {
            ViewTreeObserver observer = fragment.recyclerView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so it fires once per run
                    // rather than on every later layout.
                    fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The listener is read at layout time, so one set or cleared after run still
                    // counts.
                    AppListItemListener listener = fragment.itemListener;
                    if (listener != null) {
                        listener.onItemsLaidOut();
                    }
                }
            });
        }
    }
}
