/*
 * Chooses a strategy by where a result came from. Results from the memory cache get the shared
 * no-op strategy, and all other sources share one ConfiguredCacheStrategy built from the duration
 * and cross-fade flag given to the constructor.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;

import strategy.ConfiguredCacheStrategy;

public final class SourceCacheStrategyFactory implements CacheStrategyFactory {
    /**
     * Null until the first request from a source other than the memory cache; after that the same
     * object is returned every time.
     */
    public ConfiguredCacheStrategy cachedStrategy;
    public final int duration;
    public final boolean crossFadeEnabled;

    public SourceCacheStrategyFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public final CacheStrategy strategyFor(DataSource dataSource) {
        if (dataSource == DataSource.MEMORY_CACHE) {
            return NoopCacheStrategy.instance;
        }
        CacheStrategy strategy = cachedStrategy;
        if (strategy == null) {
            // duration and crossFadeEnabled are copied into the strategy once, on first use.
            ConfiguredCacheStrategy newStrategy = new ConfiguredCacheStrategy();
            newStrategy.duration = duration;
            newStrategy.crossFadeEnabled = crossFadeEnabled;
            strategy = newStrategy;
            cachedStrategy = newStrategy;
        }
        return strategy;
    }
}
