package app.launcher.ui;

/** Hears that an app list fragment filled its grid with a new list. */
public interface AppListItemListener {
    void onItemsLaidOut();
}
