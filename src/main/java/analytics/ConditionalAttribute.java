/*
 * Holds eleven final fields, set once by the constructor in the same order as its parameters:
 * three strings, a UserAttribute, three longs, a boolean flag and three AnalyticsEvent references.
 * The constructor stores each argument unchecked, so any of the object fields can be null.
 */
package analytics;

/** Read by {@link TypedParcelCreator} type 24. */
public final class ConditionalAttribute {
    public final String firstString;
    public final String secondString;
    public final UserAttribute attribute;
    public final long firstLong;
    public final boolean flag;
    public final String thirdString;
    /**
     * The three events reuse AnalyticsEvent, so each one carries its own EventParams bundle.
     */
    public final AnalyticsEvent firstEvent;
    public final long secondLong;
    public final AnalyticsEvent secondEvent;
    public final long thirdLong;
    public final AnalyticsEvent thirdEvent;

    public ConditionalAttribute(String firstString, String secondString, UserAttribute attribute, long firstLong, boolean flag, String thirdString, AnalyticsEvent firstEvent, long secondLong, AnalyticsEvent secondEvent, long thirdLong, AnalyticsEvent thirdEvent) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.attribute = attribute;
        this.firstLong = firstLong;
        this.flag = flag;
        this.thirdString = thirdString;
        this.firstEvent = firstEvent;
        this.secondLong = secondLong;
        this.secondEvent = secondEvent;
        this.thirdLong = thirdLong;
        this.thirdEvent = thirdEvent;
    }
}
