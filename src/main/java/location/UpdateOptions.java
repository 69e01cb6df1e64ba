/*
 * Immutable update options: a flag, two longs, a float amount and an int limit.
 */
package location;

/** Read by {@link TypedParcelCreator} type 23. */
public final class UpdateOptions {
    public final boolean flag;
    public final long firstLong;
    public final float amount;
    public final long secondLong;
    public final int limit;

    /**
     * Mixed types catch most swaps, but firstLong and secondLong are both long and sit apart, so
     * check their order.
     */
    public UpdateOptions(boolean flag, long firstLong, float amount, long secondLong, int limit) {
        this.flag = flag;
        this.firstLong = firstLong;
        this.amount = amount;
        this.secondLong = secondLong;
        this.limit = limit;
    }
}
