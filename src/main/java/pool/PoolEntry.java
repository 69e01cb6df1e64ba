package pool;

/**
 * An object kept in a pool to be used again.
 */
public interface PoolEntry {
}
