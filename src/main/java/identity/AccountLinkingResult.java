/*
 * Wraps one PendingIntent, which may be null, and has no CREATOR field of its own.
 */
package identity;

import android.app.PendingIntent;

/** Read by {@link auth.creators.TypedParcelCreator} type 12. */
public final class AccountLinkingResult {
    public final PendingIntent pendingIntent;

    public AccountLinkingResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
