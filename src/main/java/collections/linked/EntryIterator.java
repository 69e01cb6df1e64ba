package collections.linked;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the nodes from start to end. Registered as a NodeListener by its map, it steps past a
 * node that is removed, so the map may change while it is iterated.
 */
public abstract class EntryIterator implements Iterator, NodeListener {
    public Node nextNode;
    public Node end;

    public EntryIterator(Node start, Node end) {
        this.nextNode = start;
        this.end = end;
    }

    @Override
    public boolean hasNext() {
        return nextNode != null;
    }

    @Override
    public Object next() {
        Node result = nextNode;
        if (result == null) throw new NoSuchElementException();
        nextNode = result == end ? null : forward(result);
        return result;
    }

    @Override
    public void onRemove(Node node) {
        if (end == node && node == nextNode) {
            nextNode = null;
            end = null;
        }
        if (end == node) {
            end = backward(end);
        }
        if (nextNode == node) {
            nextNode = nextNode == end ? null : forward(nextNode);
        }
    }

    /** The node after this one in the walk's direction. */
    public abstract Node forward(Node node);

    /** The node before this one in the walk's direction. */
    public abstract Node backward(Node node);
}
