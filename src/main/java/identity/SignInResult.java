/*
 * Immutable holder for the PendingIntent of a sign-in, kept by reference exactly as passed to the
 * constructor.
 */
package identity;

import android.app.PendingIntent;

/** Read by {@link auth.creators.TypedParcelCreator} type 4. */
public final class SignInResult {
    public final PendingIntent resultIntent;

    public SignInResult(PendingIntent resultIntent) {
        this.resultIntent = resultIntent;
    }
}
