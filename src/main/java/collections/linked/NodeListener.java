package collections.linked;

/**
 * Hears that a node is about to leave its LinkedMap, while its links are still intact.
 */
public interface NodeListener {
    void onRemove(Node node);
}
