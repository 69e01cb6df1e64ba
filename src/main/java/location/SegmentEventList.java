/*
 * Immutable pair of an int and a raw ArrayList of events, which is stored by reference and not
 * copied.
 */
package location;

import java.util.ArrayList;

/** Read by {@link TypedParcelCreator} type 19. */
public final class SegmentEventList {
    public final int intValue;
    public final ArrayList events;

    public SegmentEventList(int intValue, ArrayList events) {
        this.intValue = intValue;
        this.events = events;
    }
}
