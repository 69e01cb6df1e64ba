package app.cache;

/**
 * Decides per value and origin whether a loaded result is stored.
 */
public interface CacheStrategy {
    boolean shouldCache(Object value, DataSource dataOrigin);
}
