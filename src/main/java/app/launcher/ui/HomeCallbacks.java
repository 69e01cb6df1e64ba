/*
 * Forwards page item events to the owning pager fragment's listener, cast to HomeActivity. A
 * search request shows the search, and a launch request passes the view and entry on. With no
 * listener, both events are dropped.
 */
package app.launcher.ui;

import android.view.View;

import app.launcher.AppEntry;

import com.prisafen.launcher.ui.activity.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeCallbacks implements app.launcher.ui.ItemCallbacks {

	public final AppListPagerFragment owner;

	public HomeCallbacks(AppListPagerFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onShowSearch() {
		var listener = owner.listener;
		if (listener != null) {
			((HomeActivity) listener).setSearchVisible(true);
		}
	}

	@Override
	public final void onItemLaunchRequested(View view, AppEntry entry) {
		Intrinsics.checkNotNullParameter(view, "view");
	
		var listener = this.owner.listener;
		if (listener != null) {
			((HomeActivity) listener).launchAppItem(view, entry);
		}
	}

}
