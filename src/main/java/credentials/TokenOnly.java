package credentials;

/** Read by {@link parcels.MultiTypeParcelCreator} type 19. */
public final class TokenOnly {
    public final String token;

    public TokenOnly(String token) {
        this.token = token;
    }
}
