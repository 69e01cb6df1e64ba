package strategy;

import android.graphics.drawable.Drawable;

import app.cache.CacheStrategy;

import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;

/**
 * Cross-fades a loaded drawable in over the one the target shows: duration is the fade's duration
 * in milliseconds, crossFadeEnabled whether the old drawable fades out as the new one fades in.
 */
public final class ConfiguredCacheStrategy implements CacheStrategy {
    public int duration;
    public boolean crossFadeEnabled;

    @Override
    public boolean shouldCache(Object value, Transition.ViewAdapter viewAdapter) {
        return new DrawableCrossFadeTransition(duration, crossFadeEnabled).transition((Drawable) value, viewAdapter);
    }
}
