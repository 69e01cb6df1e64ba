package collections.linked;

/**
 * Mode 0 walks from head to tail; any other mode walks from tail to head.
 */
public final class NodeIterator extends EntryIterator {
    public final int mode;

    public NodeIterator(Node start, Node end, int mode) {
        super(start, end);
        this.mode = mode;
    }

    @Override
    public Node forward(Node node) {
        return mode == 0 ? node.next : node.prev;
    }

    @Override
    public Node backward(Node node) {
        return mode == 0 ? node.prev : node.next;
    }
}
