/*
 * Refreshes a BasicAppListFragment's views when run. Both mode branches call updateViews, so the
 * stored mode does not change the result.
 */
package app.launcher.ui;

import com.prisafen.launcher.ui.fragment.BasicAppListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadRunnable implements Runnable {

	public final BasicAppListFragment fragment;
    public final int mode;
    
	public ReloadRunnable(BasicAppListFragment basicAppListFragment, int mode) {
		this.mode = mode;
		this.fragment = basicAppListFragment;
	}

	@Override
	public final void run() {
	    int mode = this.mode;
	    BasicAppListFragment basicAppListFragment = this.fragment;
	    switch(mode) {
	        case 0:
	            // Throws right away if constructed with a null fragment, before any view update.
	            Intrinsics.checkNotNullParameter(basicAppListFragment, "this$0");
	            basicAppListFragment.updateViews();
	            break;
	        default:
	            Intrinsics.checkNotNullParameter(basicAppListFragment, "this$0");
	            basicAppListFragment.updateViews();
	    }
	}
}
