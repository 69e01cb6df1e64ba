/*
 * An immutable authorization result with no CREATOR field of its own: three token strings, a raw
 * list of granted scopes, a GoogleSignInAccount and a PendingIntent, all stored as given.
 */
package identity;

import android.app.PendingIntent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.ArrayList;

/** Read by {@link auth.creators.TypedParcelCreator} type 2. */
public final class AuthorizationResult {
    public final String serverAuthCode;
    public final String accessToken;
    public final String idToken;
    public final ArrayList grantedScopes;
    public final GoogleSignInAccount googleSignInAccount;
    public final PendingIntent resolution;

    /**
     * The arguments run in field order; the list is kept as the same object, not copied, so the
     * caller's later changes show through.
     */
    public AuthorizationResult(String serverAuthCode, String accessToken, String idToken, ArrayList grantedScopes, GoogleSignInAccount googleSignInAccount, PendingIntent resolution) {
        this.serverAuthCode = serverAuthCode;
        this.accessToken = accessToken;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
        this.googleSignInAccount = googleSignInAccount;
        this.resolution = resolution;
    }
}
