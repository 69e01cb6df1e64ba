package keys;

import java.security.MessageDigest;

/**
 * Adds an option's value to the digest of a cache key.
 */
public interface KeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
