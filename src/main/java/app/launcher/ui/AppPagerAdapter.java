/*
 * Pages the launcher's app list for a ViewPager2. refreshPages snapshots the apps from the parent
 * fragment's manager and drops hidden ones unless the show-hidden setting is on. It sorts them
 * into the shared pageItems and takes the page size from how many items the parent's measuring
 * list can show. createFragment gives every page that same pageItems plus its position, and routes
 * the page's item events through HomeCallbacks.
 */
package app.launcher.ui;

import android.content.Context;

import app.launcher.AppEntry;
import app.launcher.AppListState;

import appsort.AppComparator;

import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.fragment.BasicAppListFragment;
import com.prisafen.launcher.ui.widget.AutoFitRecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import prefs.LauncherPrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AppPagerAdapter extends FragmentStateAdapter {

	public final AppListPagerFragment parentFragment;
	public int pageCount;
	/**
	 * Passed by reference to every page fragment, so refreshPages clears and refills it in place
	 * instead of replacing it.
	 */
	public final AppListState pageItems = new AppListState();
    
    
    public AppPagerAdapter(AppListPagerFragment fragment, Fragment baseFragment) {
	    super(baseFragment);
		Intrinsics.checkNotNullParameter(baseFragment, "f");
		this.parentFragment = fragment;
	}

	/** Page position shows its slice of pageItems; its item events go to the pager's host. */
	@Override
	public final Fragment createFragment(int position) {
		BasicAppListFragment page = new BasicAppListFragment(pageItems, position, 4);
		page.fragmentListener = new HomeCallbacks(parentFragment);
		return page;
	}

	@Override
	public final int getItemCount() {
		// A count of 0 makes every call re-run refreshPages, so the pager retries until the
		// measuring view reports a positive item count.
		if (this.pageCount <= 0) {
			this.refreshPages();
		}
		return this.pageCount;
	}

	public final void refreshPages() {
		AppListPagerFragment fragment = parentFragment;
		HashMap apps = fragment.getAppListManager().getAppsSnapshot();
		
		Context ctx = App.instance.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(ctx, "App.instance.applicationContext");
		
		// When true, every entry is listed. Otherwise entries whose appState.isHidden() is true are
		// skipped.
		boolean shouldShowHidden = LauncherPrefs.getShowHiddenApps(ctx);

		ArrayList<AppEntry> entries = new ArrayList<>();
		if (shouldShowHidden) {
			Collection values = apps.values();
			Intrinsics.checkNotNullExpressionValue(values, "data.values");
			entries.addAll(values);
		} else {
			for (Map.Entry e : (Set<Map.Entry>) apps.entrySet()) {
				if (!((AppEntry) e.getValue()).appState.isHidden()) {
					entries.add((AppEntry) e.getValue());
				}
			}
		}
		// Sorted before storing, so each page's slice follows the comparator's order.
		Collections.sort(entries, new AppComparator(null, 7));
		AppListState pageItems = this.pageItems;
		pageItems.items.clear();
		pageItems.items.addAll(entries);

		// The measuring fragment must already be set; if it is null, this throws after pageItems
		// has already been refilled.
		BasicAppListFragment measuringFragment = parentFragment.dummyAppListFragment;
		int visibleItemsCount;
		if (measuringFragment != null) {
			AutoFitRecyclerView recyclerView = measuringFragment.recyclerView;
			if (recyclerView != null) {
				visibleItemsCount = recyclerView.getVisibleItemsCount();
			} else {
				visibleItemsCount = 0;
			}
			pageItems.pageSize = visibleItemsCount;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("dummyAppListFragment");
        	throw null;
		}
		// Ceiling division: 25 entries at 12 per page gives 25/12 = 2 with remainder 1, so 3
		// pages, while 24 entries give exactly 2. A page size of 0 yields no pages.
		if (visibleItemsCount <= 0) {
			pageCount = 0;
		} else {
			int size = entries.size();
			int i = size / visibleItemsCount;
			pageCount = size % visibleItemsCount > 0 ? i + 1 : i;
		}
	}
}
