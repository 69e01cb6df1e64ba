/*
 * Events an app list page reports to its host: show search, or launch an entry.
 */
package app.launcher.ui;

import android.view.View;

import app.launcher.AppEntry;

public interface ItemCallbacks {

	void onShowSearch();

	void onItemLaunchRequested(View view, AppEntry entry);

}
