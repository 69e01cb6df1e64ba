/*
 * An immutable pair of raw lists; the constructor keeps the given list objects, so the caller's
 * later edits to them show through here.
 */
package auth;

import android.os.Parcelable;
import java.util.ArrayList;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 16. */
public final class ProviderPair {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(16);
    public final ArrayList expiringTokens;
    public final ArrayList oauthCredentials;

    public ProviderPair(ArrayList expiringTokens, ArrayList oauthCredentials) {
        this.expiringTokens = expiringTokens;
        this.oauthCredentials = oauthCredentials;
    }
}
