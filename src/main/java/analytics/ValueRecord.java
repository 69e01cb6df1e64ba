/*
 * Holds a string, a long and an int as final fields set once by the constructor, and declares no
 * CREATOR of its own.
 */
package analytics;

/** Read by {@link TypedParcelCreator} type 28. */
public final class ValueRecord {
    public final String firstString;
    public final long longValue;
    public final int number;

    public ValueRecord(String firstString, long longValue, int number) {
        this.firstString = firstString;
        this.longValue = longValue;
        this.number = number;
    }
}
