/*
 * Immutable request that bundles a PasswordEntry to save with a session id and an int theme, all
 * fixed at construction.
 */
package identity;

/** Read by {@link auth.creators.TypedParcelCreator} type 13. */
public final class PasswordSaveRequest {
    public final PasswordEntry passwordEntry;
    public final String sessionId;
    public final int theme;

    public PasswordSaveRequest(PasswordEntry passwordEntry, String sessionId, int theme) {
        this.passwordEntry = passwordEntry;
        this.sessionId = sessionId;
        this.theme = theme;
    }
}
