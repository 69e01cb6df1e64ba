/*
 * Rebinds each list cell that shows the app with this id. It walks the adapter's items and calls
 * notifyItemChanged on every position whose entryId equals id, and it does nothing while the
 * fragment has no adapter.
 */
package actions;

import app.launcher.AppEntry;

import com.prisafen.launcher.ui.fragment.BasicAppListFragment;

/** Mode 6, run on the UI thread: rebinds the cell of the app whose icon was cached. */
public final class AppActionRunnable implements Runnable {
    public final int mode;
    public final BasicAppListFragment fragment;
    public final String id;

    public AppActionRunnable(int mode, BasicAppListFragment fragment, String id) {
        this.mode = mode;
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void run() {
        if (fragment.adapter == null) {
            return;
        }
        for (int position = 0; position < fragment.adapter.items.size(); position++) {
            // id must be non-null here. A duplicated id rebinds every matching position, not just
            // the first.
            if (id.equals(((AppEntry) fragment.adapter.items.get(position)).entryId)) {
                fragment.adapter.notifyItemChanged(position);
            }
        }
    }
}
