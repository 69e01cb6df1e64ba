package app.cache;

import load.LoadSource;

/**
 * Implementations may return a shared strategy for many sources.
 */
public interface CacheStrategyFactory {
    CacheStrategy strategyFor(LoadSource dataSource);
}
