/*
 * Returns the one shared NoopCacheStrategy for every data source, whatever the source is.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;

public final class NoCacheStrategyFactory implements CacheStrategyFactory {
    @Override
    public final CacheStrategy strategyFor(DataSource dataSource) {
        return NoopCacheStrategy.instance;
    }
}
