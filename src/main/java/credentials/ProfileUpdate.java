package credentials;

/** Read by {@link parcels.MultiTypeParcelCreator} type 26; its fields are set one by one. */
public final class ProfileUpdate {
    public String displayName;
    public String photoUrl;
    public boolean removeDisplayName;
    public boolean removePhoto;
    public android.net.Uri photoUri;
}
