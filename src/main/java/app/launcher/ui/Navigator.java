package app.launcher.ui;

/** Marks the activity that shows and hides the search panel and launches apps (HomeActivity). */
public interface Navigator {
}
