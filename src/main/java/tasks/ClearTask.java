package tasks;

import app.icon.IconCache;

import com.prisafen.launcher.app.App;

/** Mode 0 runs after the icon timestamps are cleared: every app's icon is queued again. */
public final class ClearTask implements Runnable {
    public final IconCache cache;
    public final int mode;

    public ClearTask(IconCache cache, int mode) {
        this.cache = cache;
        this.mode = mode;
    }

    @Override
    public void run() {
        cache.queueStaleIcons(App.instance.getApplicationListManager().getAppsSnapshot());
    }
}
