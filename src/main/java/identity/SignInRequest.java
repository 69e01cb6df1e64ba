/*
 * Immutable sign-in request that groups password, id-token and two passkey option objects with a
 * session id, an autoSelect flag and an int theme.
 */
package identity;

/** Read by {@link auth.creators.TypedParcelCreator} type 3. */
public final class SignInRequest {
    public final PasswordOptions passwordOptions;
    public final IdTokenRequestOptions idTokenOptions;
    public final String sessionId;
    public final boolean autoSelect;
    public final int theme;
    public final PasskeyOptions passkeyOptions;
    public final PasskeyJsonOptions passkeyJsonOptions;

    /**
     * Arguments follow the field order, so theme sits between autoSelect and passkeyOptions; the
     * option objects are kept by reference with no null check.
     */
    public SignInRequest(PasswordOptions passwordOptions, IdTokenRequestOptions idTokenOptions, String sessionId, boolean autoSelect, int theme, PasskeyOptions passkeyOptions, PasskeyJsonOptions passkeyJsonOptions) {
        this.passwordOptions = passwordOptions;
        this.idTokenOptions = idTokenOptions;
        this.sessionId = sessionId;
        this.autoSelect = autoSelect;
        this.theme = theme;
        this.passkeyOptions = passkeyOptions;
        this.passkeyJsonOptions = passkeyJsonOptions;
    }
}
