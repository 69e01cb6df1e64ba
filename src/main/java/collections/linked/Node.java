/*
 * An entry in a doubly linked chain: key and value are fixed at creation, while next and prev stay
 * open for the owning map to relink as nodes join or leave.
 */
package collections.linked;

import java.util.Map;

/**
 * One entry of a LinkedMap, linked to its neighbours in insertion order.
 */
public final class Node implements Map.Entry {
    public final Object key;
    public final Object value;
    public Node next;
    public Node prev;

    public Node(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    /**
     * Every call throws, because a node's value cannot change once it is created.
     */
    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Node)) return false;
        Node that = (Node) o;
        // Only another Node can compare equal, not other Map.Entry types; a null key or value here
        // throws NullPointerException.
        return key.equals(that.key) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // Follows Map.Entry's key-hash XOR value-hash rule, so equal nodes hash alike; null key or
        // value throws.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
