/*
 * Picks a CacheStrategy for each Glide DataSource that a result came from.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;

public interface CacheStrategyFactory {
    CacheStrategy strategyFor(DataSource dataSource);
}
