/*
 * A CacheStrategy whose shouldCache answers false for every value and adapter; one shared instance
 * and one shared factory are kept as constants.
 */
package app.cache;

import com.bumptech.glide.request.transition.Transition;

public final class NoopCacheStrategy implements CacheStrategy {

    public final static NoopCacheStrategy instance = new NoopCacheStrategy();
    public final static NoCacheStrategyFactory factory = new NoCacheStrategyFactory();

    @Override
    public final boolean shouldCache(Object value, Transition.ViewAdapter viewAdapter) {
        return false;
    }
}
