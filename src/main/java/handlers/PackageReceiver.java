package handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.icon.AppListManager;

/**
 * Mode 1 follows package changes for the app list: a removed package's entries are flagged
 * removed at once, and any change queues a new refresh.
 */
public final class PackageReceiver extends BroadcastReceiver {
    public final AppListManager manager;
    public final int mode;

    public PackageReceiver(AppListManager manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri packageUri = intent.getData();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction()) && packageUri != null) {
            AppListManager.markPackageRemoved(manager, packageUri.getSchemeSpecificPart());
        }
        manager.refreshRequested = true;
        manager.scheduleRefresh();
    }
}
