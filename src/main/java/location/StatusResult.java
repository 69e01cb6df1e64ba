/*
 * Immutable pairing of a Play services Status with a StateFlags, both held by reference as passed
 * in.
 */
package location;

import com.google.android.gms.common.api.Status;

/** Read by {@link TypedParcelCreator} type 15. */
public final class StatusResult {
    public final Status status;
    public final StateFlags states;

    public StatusResult(Status status, StateFlags states) {
        this.status = status;
        this.states = states;
    }
}
