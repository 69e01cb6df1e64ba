package app.cache;

import load.LoadSource;

/**
 * Returns the shared no-op strategy for every source, including null.
 */
public final class NoCacheStrategyFactory implements CacheStrategyFactory {
    @Override
    public final CacheStrategy strategyFor(LoadSource dataSource) {
        return NoopCacheStrategy.instance;
    }
}
