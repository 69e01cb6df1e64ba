/*
 * LinkedMap with a HashMap index from key to node, so find is one hash lookup instead of a walk
 * from the head. put appends to the tail and indexes the node. remove unlinks through LinkedMap,
 * which itself calls this find, and only then drops the index entry.
 */
package collections.linked;

import java.util.HashMap;

final public class LinkedCache extends LinkedMap {
    public final HashMap map = new HashMap();

    @Override
    public final Node find(Object key) {
        return (Node) this.map.get(key);
    }

    @Override
    public final Object remove(Object key) {
        Object removedValue = super.remove(key);
        this.map.remove(key);
        return removedValue;
    }

    /**
     * Put-if-absent: an existing key keeps its value and that value is returned, while a new key
     * returns null. Example: put(a,1) then put(a,2) returns 1, and a still maps to 1.
     */
    public final Object put(Object key, Object value) {
        Node node = find(key);
        if (node != null) {
            return node.value;
        }
        Node newNode = new Node(key, value);
        this.size++;
        Node oldTail = tail;
        if (oldTail == null) {
            this.head = newNode;
            this.tail = newNode;
        } else {
            oldTail.next = newNode;
            newNode.prev = oldTail;
            this.tail = newNode;
        }
        map.put(key, newNode);
        return null;
    }
}
