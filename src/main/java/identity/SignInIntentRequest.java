/*
 * Immutable sign-in request that carries a client id, a hosted domain, a session id, a nonce, a
 * verifiedPhone flag and an int theme.
 */
package identity;

/** Read by {@link auth.creators.TypedParcelCreator} type 6. */
public final class SignInIntentRequest {
    public final String clientId;
    public final String hostedDomain;
    public final String sessionId;
    public final String nonce;
    public final boolean verifiedPhone;
    public final int theme;

    /**
     * Takes the six values in field order; the four strings are stored as given without checks, so
     * any of them may be null.
     */
    public SignInIntentRequest(String clientId, String hostedDomain, String sessionId, String nonce, boolean verifiedPhone, int theme) {
        this.clientId = clientId;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.verifiedPhone = verifiedPhone;
        this.theme = theme;
    }
}
