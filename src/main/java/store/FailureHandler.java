package store;

/**
 * Decides what a store holds when its data can't be read: a value to use instead, or a throw.
 */
public interface FailureHandler {
    Object handle(StoreException error) throws StoreException;
}
