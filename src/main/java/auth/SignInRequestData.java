package auth;

import android.os.Parcelable;
import java.util.ArrayList;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 15; its fields are set one by one. */
public final class SignInRequestData {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(15);
    public String idToken;
    public String pendingToken;
    public ArrayList expiringTokens;
    public ArrayList oauthCredentials;
    public AccountInfoBundle accountInfo;
}
