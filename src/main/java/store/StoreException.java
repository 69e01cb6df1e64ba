package store;

import java.io.IOException;

/**
 * The stored data could not be read back.
 */
public class StoreException extends IOException {
    public StoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
