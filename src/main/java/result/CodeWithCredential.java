/*
 * Immutable pair of an int code and a zat credential, both fixed at construction.
 */
package result;

/** Read by {@link parcels.MultiTypeParcelCreator} type 3. */
public final class CodeWithCredential {
    public final int code;
    public final com.google.android.gms.common.internal.zat credential;

    public CodeWithCredential(int code, com.google.android.gms.common.internal.zat credential) {
        this.code = code;
        this.credential = credential;
    }
}
