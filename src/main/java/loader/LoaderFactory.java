package loader;

/**
 * Builds a loader on the loaders of a registry.
 */
public interface LoaderFactory {
    Loader buildLoader(LoaderRegistry registry);
}
