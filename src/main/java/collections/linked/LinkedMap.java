/*
 * Insertion-ordered doubly linked list of key/value nodes with a size count and linear lookup by
 * key. Each iterator() call registers the new iterator in a WeakHashMap of listeners, and remove
 * notifies each registered listener before unlinking a node. Entries for iterators no longer
 * referenced elsewhere vanish from that map. equals, hashCode and toString walk the nodes through
 * such iterators.
 */
package collections.linked;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    public Node head;
    public Node tail;
    public final WeakHashMap listeners = new WeakHashMap();
    public int size = 0;

    /**
     * Walks from the head and returns the first node whose key equals the argument, or null.
     * remove relies on this method, and subclasses may replace it.
     */
    public Node find(Object key) {
        Node node = this.head;
        while (node != null) {
            if (node.key.equals(key)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * Entries are compared pairwise in order, so a map holding a then b and one holding b then a
     * are unequal. Each call registers one iterator in each map.
     */
    @Override
    public final boolean equals(Object that) {
        boolean equal = true;
        if (that == this) {
            return true;
        }
        if (!(that instanceof LinkedMap)) {
            return false;
        }
        LinkedMap other = (LinkedMap) that;
        if (this.size != other.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator itThat = other.iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                break;
            }
            EntryIterator otherIterator = (EntryIterator) itThat;
            if (!otherIterator.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entryIterator.next();
            Object otherEntry = otherIterator.next();
            if (entry == null && otherEntry != null) {
                return false;
            }
            if (entry != null && !entry.equals(otherEntry)) {
                return false;
            }
        }
        // Leftover entries on either side mean the two walks ended at different lengths.
        if (((EntryIterator) it).hasNext() || ((EntryIterator) itThat).hasNext()) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Sum of entry hashes, so maps that are equal in order also hash the same.
        int hashCode = 0;
        Iterator it = iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) it;
            if (!entryIterator.hasNext()) {
                return hashCode;
            }
            hashCode += ((Map.Entry) entryIterator.next()).hashCode();
        }
    }

    public Object remove(Object key) {
        Node node = find(key);
        if (node == null) {
            return null;
        }
        this.size--;

        // Listeners run before the links change, so they still see the node's prev and next.
        if (!this.listeners.isEmpty()) {
            for (Object next : this.listeners.keySet()) {
                ((NodeListener) next).onRemove(node);
            }
        }
        // A missing prev means the node was the head, and a missing next means it was the tail.
        // Removing the only node leaves both null.
        Node p = node.prev;
        if (p != null) {
            p.next = node.next;
        } else {
            this.head = node.next;
        }
        Node n = node.next;
        if (n != null) {
            n.prev = p;
        } else {
            this.tail = p;
        }
        node.next = null;
        node.prev = null;
        return node.value;
    }

    @Override
    public final Iterator iterator() {
        NodeIterator iterator = new NodeIterator(this.head, this.tail, 0);
        // Only the weak key matters; the value is a placeholder.
        this.listeners.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = iterator();
        while (true) {
            EntryIterator entryIterator = (EntryIterator) iterator;
            if (!entryIterator.hasNext()) {
                return builder.append("]").toString();
            }
            builder.append(((Map.Entry) entryIterator.next()).toString());
            // The separator goes only between entries, so a single entry prints with no trailing
            // comma.
            if (entryIterator.hasNext()) {
                builder.append(", ");
            }
        }
    }
}
