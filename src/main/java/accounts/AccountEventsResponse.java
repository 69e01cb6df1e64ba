/*
 * Pairs a version code with the untyped events list passed in, stored as that same reference.
 */
package accounts;

import java.util.ArrayList;

/** Read by {@link auth.creators.TypedParcelCreator} type 26. */
public final class AccountEventsResponse {
    public final int versionCode;
    public final ArrayList events;

    public AccountEventsResponse(int versionCode, ArrayList events) {
        this.versionCode = versionCode;
        this.events = events;
    }
}
