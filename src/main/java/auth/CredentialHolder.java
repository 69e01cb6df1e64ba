package auth;

import credentials.AuthCredentialBundle;

/** Read by {@link parcels.MultiTypeParcelCreator} type 18; its fields are set one by one. */
public final class CredentialHolder {
    public AccountInfoBundle accountInfo;
    public EmailLinkInfo emailLinkInfo;
    public AuthCredentialBundle credentialBundle;
}
