/*
 * An immutable set of ID token request options, each set once by the constructor. Its creator
 * reads this type with TypedParcelCreator type 7.
 */
package identity;

import android.os.Parcelable;
import auth.creators.TypedParcelCreator;
import java.util.ArrayList;

/** Read by {@link TypedParcelCreator} type 7. */
public final class IdTokenRequestOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(7);
    public final boolean supported;
    public final String clientId;
    public final String nonce;
    public final boolean filterAuthorized;
    public final String linkedServiceId;
    /**
     * A raw list kept as passed, with no element types checked.
     */
    public final ArrayList scopes;
    public final boolean verifiedPhone;

    /**
     * The flags sit at argument positions one, four and seven, between the strings, so swapping
     * neighbours compiles only where the types differ.
     */
    public IdTokenRequestOptions(boolean supported, String clientId, String nonce, boolean filterAuthorized, String linkedServiceId, ArrayList scopes, boolean verifiedPhone) {
        this.supported = supported;
        this.clientId = clientId;
        this.nonce = nonce;
        this.filterAuthorized = filterAuthorized;
        this.linkedServiceId = linkedServiceId;
        this.scopes = scopes;
        this.verifiedPhone = verifiedPhone;
    }
}
