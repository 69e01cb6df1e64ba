package applist;

import android.view.View;

import app.launcher.AppEntry;

/** Told when an app cell is tapped (ClickDispatcher case 1). */
public interface AppClickListener {
    void onAppClick(View source, AppEntry entry);
}
