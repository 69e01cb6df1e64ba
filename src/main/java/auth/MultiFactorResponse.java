/*
 * An immutable response holder with no CREATOR field of its own; the constructor stores each
 * argument as it is given and checks nothing, so any part may be null.
 */
package auth;

import credentials.AuthCredentialBundle;
import java.util.ArrayList;

/** Read by {@link parcels.MultiTypeParcelCreator} type 14. */
public final class MultiFactorResponse {
    /**
     * A raw list: nothing checks what its elements are, and the caller's list object is shared,
     * not copied.
     */
    public final ArrayList expiringTokens;
    public final SignInRequestData signInRequestData;
    public final String text;
    public final AuthCredentialBundle authCredentialBundle;
    public final AccountInfoBundle accountInfoBundle;
    public final ArrayList oauthCredentials;

    public MultiFactorResponse(ArrayList expiringTokens, SignInRequestData signInRequestData, String text, AuthCredentialBundle authCredentialBundle, AccountInfoBundle accountInfoBundle, ArrayList oauthCredentials) {
        this.expiringTokens = expiringTokens;
        this.signInRequestData = signInRequestData;
        this.text = text;
        this.authCredentialBundle = authCredentialBundle;
        this.accountInfoBundle = accountInfoBundle;
        this.oauthCredentials = oauthCredentials;
    }
}
