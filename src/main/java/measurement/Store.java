package measurement;

/**
 * A component of the measurement service (ServiceProvider).
 */
public interface Store {
}
