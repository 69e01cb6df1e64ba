package strategy;

import android.graphics.drawable.Drawable;

import app.cache.CacheStrategy;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;

/**
 * Cross-fades a loaded drawable in over the one the target shows: maxSize is the fade's duration
 * in milliseconds, useDiskCache whether the old drawable fades out as the new one fades in.
 */
public final class ConfiguredCacheStrategy implements CacheStrategy {
    public int maxSize;
    public boolean useDiskCache;

    @Override
    public boolean shouldCache(Object value, Transition.ViewAdapter dataOrigin) {
        return new DrawableCrossFadeTransition(maxSize, useDiskCache).transition((Drawable) value, dataOrigin);
    }
}
