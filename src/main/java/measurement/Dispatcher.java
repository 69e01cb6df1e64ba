package measurement;

/**
 * Runs the measurement service's work on its own thread.
 */
public interface Dispatcher {
    /** Throws unless called on the dispatcher's thread. */
    void checkThread();
}
