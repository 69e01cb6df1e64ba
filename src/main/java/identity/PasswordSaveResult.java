/*
 * Immutable holder for one PendingIntent, stored as given with no null check.
 */
package identity;

import android.app.PendingIntent;

/** Read by {@link auth.creators.TypedParcelCreator} type 14. */
public final class PasswordSaveResult {
    public final PendingIntent pendingIntent;

    public PasswordSaveResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
