/*
 * Immutable request of two raw ArrayLists, transitions and identities, interleaved with two
 * strings.
 */
package location;

import java.util.ArrayList;

/** Read by {@link TypedParcelCreator} type 22. */
public final class TransitionRequest {
    public final ArrayList transitions;
    public final String firstString;
    public final ArrayList identities;
    public final String secondString;

    /**
     * Argument order alternates list, string, list, string; both lists are kept by reference.
     */
    public TransitionRequest(ArrayList transitions, String firstString, ArrayList identities, String secondString) {
        this.transitions = transitions;
        this.firstString = firstString;
        this.identities = identities;
        this.secondString = secondString;
    }
}
