package loader;

/**
 * Opens the data a loader reads.
 */
public interface DataOpener {
}
