package measure;

import com.prisafen.launcher.ui.fragment.BasicAppListFragment;

import java.util.HashMap;

/** What a list fragment shows next: the app map, and the size of its page list (-1 for none). */
public final class ListSummary {
    public final BasicAppListFragment fragment;
    public final HashMap snapshot;
    public final int count;

    public ListSummary(BasicAppListFragment fragment, HashMap snapshot, int count) {
        this.fragment = fragment;
        this.snapshot = snapshot;
        this.count = count;
    }
}
