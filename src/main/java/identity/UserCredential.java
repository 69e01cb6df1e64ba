/*
 * Immutable credential record that holds an id, name parts and a Uri, alongside a password, an id
 * token, a phone number and a FIDO2 PublicKeyCredential; nothing is validated, so any field may be
 * null.
 */
package identity;

import android.net.Uri;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

/** Read by {@link auth.creators.TypedParcelCreator} type 15. */
public final class UserCredential {
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final Uri uri;
    public final String password;
    public final String idToken;
    public final String phoneNumber;
    public final PublicKeyCredential keyCredential;

    /**
     * Arguments follow the field order from id to keyCredential; seven of them are Strings, so the
     * compiler cannot catch a swap among those, and callers must keep the order straight.
     */
    public UserCredential(String id, String displayName, String givenName, String familyName, Uri uri, String password, String idToken, String phoneNumber, PublicKeyCredential keyCredential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.uri = uri;
        this.password = password;
        this.idToken = idToken;
        this.phoneNumber = phoneNumber;
        this.keyCredential = keyCredential;
    }
}
