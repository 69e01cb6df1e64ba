package app.cache;

import com.bumptech.glide.request.transition.Transition;

/**
 * Decides per value and view adapter whether a loaded result is stored.
 */
public interface CacheStrategy {
    boolean shouldCache(Object value, Transition.ViewAdapter viewAdapter);
}
