package app.view;

import android.view.View;

import app.launcher.AppEntry;

/**
 * Hears the taps on an app cell: a click, and a long press that stores the entry for the context
 * menu which opens next.
 */
public interface AppItemListener {

    void onItemClick(View view, AppEntry entry);

    void setContextItem(View view, AppEntry entry);
}
