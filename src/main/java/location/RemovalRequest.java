/*
 * Immutable removal request: a raw ArrayList of names, a PendingIntent and a string, each stored
 * by reference without checks, so the list stays shared with the caller.
 */
package location;

import android.app.PendingIntent;
import java.util.ArrayList;

/** Read by {@link TypedParcelCreator} type 18. */
public final class RemovalRequest {
    public final ArrayList names;
    public final PendingIntent pendingIntent;
    public final String text;

    public RemovalRequest(ArrayList names, PendingIntent pendingIntent, String text) {
        this.names = names;
        this.pendingIntent = pendingIntent;
        this.text = text;
    }
}
