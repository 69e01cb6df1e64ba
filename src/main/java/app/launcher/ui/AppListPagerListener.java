package app.launcher.ui;

/** Marks the host of the app pager (HomeActivity), whose item events HomeCallbacks forwards. */
public interface AppListPagerListener {
}
