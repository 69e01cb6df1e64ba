/*
 * Shows the launcher's app grid as a fragment. onCreateView builds an AppListAdapter and attaches
 * it to an AutoFitRecyclerView. updateViews then refreshes the measurement text and the loading
 * bar from the AppListManager snapshot and its refreshState. Between onResume and onPause the
 * fragment is registered with the AppListManager and the IconCache, whose callbacks post work to
 * the UI thread. Item clicks, the search action and context menus go out through fragmentListener
 * and the static App helpers. contextMenuItem holds the long-pressed entry from setContextItem
 * until the menu is built and an item is chosen.
 */
package com.prisafen.launcher.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import com.prisafen.launcher.R;
import com.prisafen.launcher.app.App;
import com.prisafen.launcher.ui.activity.SettingsActivity;
import com.prisafen.launcher.ui.widget.AutoFitRecyclerView;

import actions.AppActionRunnable;

import app.icon.AppListManager;
import app.icon.AppsListener;
import app.icon.IconCache;
import app.icon.IconCacheListener;

import app.launcher.AppEntry;
import app.launcher.AppListState;

import app.launcher.ui.ItemCallbacks;
import app.launcher.ui.AppListItemListener;
import app.launcher.ui.ReloadRunnable;

import app.list.AppListAdapter;

import app.view.AppItemListener;

import measure.ListSummary;

import tasks.TextUpdateRunnable;

import prefs.LauncherPrefs;

import appsort.PaddingInsetsListener;

import java.util.ArrayList;
import java.util.HashMap;

public class BasicAppListFragment extends Fragment implements
		AppItemListener,
		AppsListener,
		IconCacheListener {

    /**
     * Null when built through the no-argument constructor. updateViews then passes -1 as the item
     * count to ListSummary.
     */
    public final AppListState appList;
    public final int pageIndex;

    public boolean showLabels;
	
	/**
	 * Receives launches and search requests. While it is null, item clicks and the search action
	 * do nothing beyond returning.
	 */
	public ItemCallbacks fragmentListener;
	
	public AutoFitRecyclerView recyclerView;
	public ContentLoadingProgressBar loadingProgressBar;
	public TextView heightMeasurementTextView;
	
	public AppListAdapter adapter;
	
	public AppListItemListener itemListener;
	
	/**
	 * Set by setContextItem before the context menu is built. It is cleared after a menu item is
	 * handled, so an old entry is not reused for the next menu.
	 */
	public AppEntry contextMenuItem;
	
	/**
	 * Never written or read in this class.
	 */
	public float scale;

    public final AppListManager appListManager;
    public final IconCache iconCache;
    public final Handler mainHandler;

    public static final int DEFAULT_VALUE = 0;
	
	public BasicAppListFragment() {
		// Mask 7 sets all three bits, giving a null appList, pageIndex -1 and showLabels true.
		this(null, 0, 7);
	}
	
	public BasicAppListFragment(AppListState appList, int pageIndex, int defaultsMask) {
		// Each set bit of defaultsMask replaces the matching argument with its default
		this.appList = (defaultsMask & 1) != 0 ? null : appList;
        this.pageIndex = (defaultsMask & 2) != 0 ? -1 : pageIndex;
        // There is no showLabels argument, so bit 4 alone decides it: mask 7 gives true and any
        // mask without bit 4 gives false.
        this.showLabels = (defaultsMask & 4) != 0;
		// App.instance must already exist when the fragment is constructed, because both managers
		// are fetched from it here.
		App app = App.instance;
		this.appListManager = app.getApplicationListManager();
		this.iconCache = app.getApplicationIconManager();
		// Bound to the main looper, so runnables posted here run on the UI thread whatever thread
		// posts them.
		this.mainHandler = new Handler(Looper.getMainLooper());		
	}

	@Override
	public final boolean onContextItemSelected(MenuItem item) {
		androidx.fragment.app.FragmentActivity act = this.getActivity();
		final AppEntry selectedEntry = this.contextMenuItem;
		// Without an activity or a remembered entry, false lets other handlers try the item.
		if (act != null && selectedEntry != null) {
			boolean result = App.onAppContextItemSelected(act, selectedEntry, item);
			// Cleared only after a handled attempt, whatever the result was.
			contextMenuItem = null;
			return result;
		}
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Turn the options menu on once and refresh it while the fragment is added and shown
		setHasOptionsMenu(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_app_list, container, false);
		Context context = contentView.getContext();
		// The adapter gets this fragment as its AppItemListener and uses showLabels as it stands
		// at view creation.
		AppListAdapter listAdapter = new AppListAdapter(context, R.layout.app_list_grid_cell, this, showLabels);
		this.adapter = listAdapter;
		contentView.findViewById(R.id.empty_view);
		loadingProgressBar = (ContentLoadingProgressBar) contentView.findViewById(R.id.loading_progress_bar);
		heightMeasurementTextView = (TextView) contentView.findViewById(R.id.height_measurement_text_view);
		recyclerView = (AutoFitRecyclerView) contentView.findViewById(R.id.recycler_view);
		AutoFitRecyclerView recycler = recyclerView;
		if (recycler != null) {
			// Tells the RecyclerView that adapter changes do not alter its own size, so it can
			// skip a full relayout on item updates.
			recycler.setHasFixedSize(true);
			recycler.setAdapter(listAdapter);
			PaddingInsetsListener insetsListener = new PaddingInsetsListener(8, recycler, false);
			// Window insets reaching the recycler are passed to the PaddingInsetsListener.
			ViewCompat.setOnApplyWindowInsetsListener(recycler, insetsListener);
		}
		return contentView;
	}

	/**
	 * A handled item returns true, so no other fragment with a menu handles it again.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		Activity act = this.getActivity();
		if (act == null) {
			return false;
		}
		switch (item.getItemId()) {
			case R.id.action_search:
				final ItemCallbacks listener = this.fragmentListener;
				if (listener != null) {
					// The item counts as handled and returns true even when no listener is
					// attached.
					listener.onShowSearch();
				}
				return true;
			case R.id.action_app_settings:
				Context context = act;
				Intent appSettings = new Intent(context, SettingsActivity.class);
				act.startActivity(appSettings);
				// Replaces the default activity transition with a system fade for both the opening
				// and the closing side.
				act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				return true;
			case R.id.action_settings:
				Intent settings = new Intent(Settings.ACTION_SETTINGS);
				act.startActivity(settings);
				act.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				return true;
			default:
				return false;
		}
	}

	@Override
	public final void onPause() {
		View recycler = recyclerView;
		if (recycler != null) {
			// Dropping the menu listener means long presses open no context menu while the
			// fragment is paused.
			recycler.setOnCreateContextMenuListener(null);
		}
		// Unregistering here means onIconCached and onAppsChanged reach the fragment only while it
		// is resumed.
		iconCache.removeListener(this);
		appListManager.removeListener(this);
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The listeners are registered after super.onResume, in the reverse order to their removal
		// in onPause.
		appListManager.addListener(this);
		iconCache.addListener(this);
		View recycler = recyclerView;
		if (recycler != null) {
			recycler.setOnCreateContextMenuListener(this);
		}
		// The reload is posted 100 ms later on the main handler instead of running inline in
		// onResume.
		mainHandler.postDelayed(new ReloadRunnable(this, 0), 100);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		boolean hasCachedItems = appList != null && appList.items != null;
		// Views are filled right away only when restoring state or when appList already holds
		// items. Otherwise they stay as inflated until a later update.
		if (savedInstanceState != null || hasCachedItems) {
			updateViews();
		}
	}
	
	@Override
	public final void onItemClick(View view, AppEntry appEntry) {
		final ItemCallbacks listener = this.fragmentListener;
		if (listener != null) {
			// Nothing happens for a click when no fragmentListener is attached.
			listener.onItemLaunchRequested(view, appEntry);
		}
	}

	/**
	 * Touches views and dereferences loadingProgressBar without a check, so it needs onCreateView
	 * to have run. It must be called on the UI thread.
	 */
	public final void updateViews() {
		// isLoading is true only when refreshState equals 2.
		boolean isLoading = appListManager.refreshState == 2;
		HashMap appsSnapshot = appListManager.getAppsSnapshot();
		AppListState state = this.appList;
		ArrayList items = state != null ? state.items : null;
        // -1 marks an absent items list, which is distinct from an empty list of size 0.
        ListSummary summary = new ListSummary(this, appsSnapshot,
                items != null ? items.size() : -1);
		
		float scaleFactor = LauncherPrefs.getIconScale();
		TextView heightTextView = this.heightMeasurementTextView;
		if (heightTextView != null) {
			// The text size scales with the icon preference. For example, a scale of 1.2 on a 14
			// px dimension gives 16.8 px.
			heightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
					scaleFactor * heightTextView.getResources().getDimension(R.dimen.app_title_text_size));
			// Posting the text update defers it until after the current main-thread work finishes.
			mainHandler.post(new TextUpdateRunnable(heightTextView, this, summary, 2));
		}
        boolean isEmpty = appsSnapshot.size() == 0;
		// The progress bar update depends on whether apps are still loading with none to show
		if (isLoading && isEmpty) {
            ContentLoadingProgressBar progressBar = this.loadingProgressBar;
            // The bar shows only while loading with an empty snapshot. Loading with 40 apps
            // already in the snapshot hides it.
            progressBar.show();
		} else {
            ContentLoadingProgressBar progressBar = this.loadingProgressBar;
            progressBar.hide();
		}
	}
	
	@Override
	public final void onIconCached(String id) {
		Activity activity = this.getActivity();
		if (activity == null) {
			return;
		}
		// A detached fragment drops the callback. Otherwise the work is moved to the UI thread.
		activity.runOnUiThread(new AppActionRunnable(6, this, id));
	}

	@Override
	public final void setContextItem(View view, AppEntry item) {
		contextMenuItem = item;
	}
	
	@Override
	public final void onAppsChanged(HashMap appsSnapshot) {
		Activity activity = this.getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new ReloadRunnable(this, 1));
	}
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view, 
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, view, menuInfo);
		AppEntry item = this.contextMenuItem;
		// Menus are built only for the recycler, and only after setContextItem has supplied an
		// entry.
		if (view != this.recyclerView || item == null) {
			return;
		}
		App.createAppContextMenu(item, menu, view);
	}
}
