package handlers;

import app.icon.IconCache;

import java.util.Map;

/** Mode 3 runs a deferred stale-icon scan of the map again. */
public final class StaleIconsTask implements Runnable {
    public final int mode;
    public final IconCache cache;
    public final Map map;

    public StaleIconsTask(int mode, IconCache cache, Map map) {
        this.mode = mode;
        this.cache = cache;
        this.map = map;
    }

    @Override
    public void run() {
        cache.queueStaleIcons(map);
    }
}
