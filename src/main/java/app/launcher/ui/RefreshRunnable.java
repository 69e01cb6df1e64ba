/*
 * Reloads search history on a SearchFragment when run. Both mode branches call loadHistory, so the
 * mode does not change what run does.
 */
package app.launcher.ui;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
	public final int mode;
	public final SearchFragment searchFragment;

    
	public RefreshRunnable(SearchFragment searchFragment, int mode) {
		this.mode = mode;
		this.searchFragment = searchFragment;
	}

	@Override
	public final void run() {
	    int mode = this.mode;
	    SearchFragment fragment = this.searchFragment;
	    switch(mode) {
	        case 0:
	            // Throws if the runnable was built with a null fragment.
	            Intrinsics.checkNotNullParameter(fragment, "this$0");
	            fragment.loadHistory();
	            break;
	        default:
	            Intrinsics.checkNotNullParameter(fragment, "this$0");
	            fragment.loadHistory();
	    }
	}
}
