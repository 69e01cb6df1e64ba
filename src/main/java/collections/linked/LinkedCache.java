package collections.linked;

import java.util.HashMap;

/**
 * Keeps a HashMap index beside the list, so find is a hash lookup instead of a linear scan.
 */
final public class LinkedCache extends LinkedMap {
    public final HashMap map = new HashMap();

    @Override
    public final Node find(Object key) {
        return (Node) this.map.get(key);
    }

    @Override
    public final Object remove(Object key) {
        // Must run before map.remove: super.remove locates the node through find, which reads the
        // map.
        Object obj = super.remove(key);
        this.map.remove(key);
        return obj;
    }

    /**
     * An existing key keeps its old value, which is returned. Only new keys are appended at the
     * tail and indexed.
     */
    public final Object put(Object key, Object value) {
        Node node = find(key);
        if (node != null) {
            return node.value;
        }
        HashMap map = this.map;
        Node nd = new Node(key, value);
        this.size++;
        Node n = tail;
        if (n == null) {
            this.head = nd;
            this.tail = nd;
        } else {
            n.next = nd;
            nd.prev = n;
            this.tail = nd;
        }
        map.put(key, nd);
        return null;
    }
}
