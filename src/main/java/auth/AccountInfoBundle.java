/*
 * A plain holder of account state with no constructor: the reader fills each field after creation,
 * so any reference field, including the boxed anonymous flag, may still be null, and newUser stays
 * false until it is set.
 */
package auth;

import android.os.Parcelable;
import credentials.AuthCredentialBundle;
import java.util.ArrayList;
import parcels.MultiTypeParcelCreator;

/** Read by {@link MultiTypeParcelCreator} type 12; its fields are set one by one. */
public final class AccountInfoBundle {
    public static final Parcelable.Creator CREATOR = new MultiTypeParcelCreator(12);
    public com.google.android.gms.internal.firebase_auth_api.zzafm tokenState;
    public UserInfoData userInfo;
    public String appName;
    public String userType;
    public ArrayList providerInfos;
    public ArrayList providerIds;
    public String version;
    /**
     * Boxed, so null can mean unset apart from true or false.
     */
    public Boolean anonymous;
    public TokenExpiry expiry;
    public boolean newUser;
    public AuthCredentialBundle credentialBundle;
    public ProviderPair providerPair;
    public ArrayList tokenEntries;
}
