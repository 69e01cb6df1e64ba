/*
 * Vertical grid layout manager that expands or collapses the system status bar from scroll
 * overscroll. Each scroll is run by the superclass first, and the unconsumed remainder drives
 * overscrollPullCount on the owning AutoFitRecyclerView. Enough pulls past the top call the expand
 * method, and a fully consumed scroll calls the collapse method; both are Method objects held by
 * StatusBarMethods and are invoked on the "statusbar" system service.
 */
package com.prisafen.launcher.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisafen.launcher.R;
import com.prisafen.launcher.ui.layoutmanager.AppGridLayoutManager;

import prefs.LauncherPrefs;

import java.lang.reflect.Method;

import appsort.StatusBarMethods;


public final class StatusBarPullLayoutManager extends AppGridLayoutManager {
    public final Context context;
    /**
     * Owner of overscrollPullCount, which persists between scroll calls.
     */
    public final AutoFitRecyclerView recyclerView;

    // Repeated overscroll at the top expands the status bar, scrolling back collapses it
    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The scroll is applied before any counting, and its consumed amount is returned
        // unchanged.
        int consumed = super.scrollVerticallyBy(dy, recycler, state);

        final Context ctx = context;
        AutoFitRecyclerView rv = recyclerView;

        // With the preference off, the count is neither changed nor reset.
        if (LauncherPrefs.getExpandStatusBar(ctx)) {
            // unconsumedDy is the scroll the grid could not consume; negative means a pull past the
            // top.
            final int unconsumedDy = dy - consumed;
            if (unconsumedDy > 0) {
                // A pull past the bottom resets the count without collapsing anything.
                rv.overscrollPullCount = 0;
            } else if (unconsumedDy < 0) {
                rv.overscrollPullCount = rv.overscrollPullCount + 1;
                Context appContext = LauncherPrefs.context;
                // The preference is read on every over-pull, so a change applies at once. With 5,
                // the sixth pull in a row expands; with high sensitivity, the second one does.
                int requiredCount = 5;
                Resources res = appContext.getResources();
                SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);

                String prefKey = appContext.getString(R.string.pref_key_show_status_bar_high_sensitivity);
                if (appPrefs.getBoolean(prefKey, res.getBoolean(R.bool.pref_default_show_status_bar_high_sensitivity))) {
                    requiredCount = 1;
                }

                // The count is not reset after expanding, so each further pull calls expand again.
                if (rv.overscrollPullCount > requiredCount && StatusBarMethods
                        .expandPanelsMethod != null) {
                    // A failing reflective call is ignored, and the scroll result is unaffected.
                    try {
                        Method method = StatusBarMethods
                                .expandPanelsMethod;
                        Object statusBarService = ctx.getSystemService("statusbar");
                        method.invoke(statusBarService);
                    } catch (Exception e) {}
                }
            } else  {
                // A normal, fully consumed scroll collapses whenever the count is nonzero, even if
                // no expand happened yet.
                if (rv.overscrollPullCount != 0 && StatusBarMethods
                        .collapsePanelsMethod != null) {
                    try {
                        Method method = StatusBarMethods
                                .collapsePanelsMethod;
                        Object statusBarService = ctx.getSystemService("statusbar");
                        method.invoke(statusBarService);
                    } catch (Exception e) { }
                }
                rv.overscrollPullCount = 0;
            }
        }
        return consumed;
    }

    public StatusBarPullLayoutManager(Context context, AutoFitRecyclerView view) {
        // Starts with one column; AutoFitRecyclerView sets the real span count when it measures.
        super(context, 1);
        this.context = context;
        this.recyclerView = view;
    }
}
