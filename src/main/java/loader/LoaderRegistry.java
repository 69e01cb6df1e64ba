package loader;

/**
 * The loaders registered so far, which a factory may build on.
 */
public interface LoaderRegistry {
}
