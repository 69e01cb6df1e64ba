package identity;

/** Read by {@link auth.creators.TypedParcelCreator} type 5. */
public final class PhoneNumberHintRequest {
    public final int theme;

    public PhoneNumberHintRequest(int theme) {
        this.theme = theme;
    }
}
