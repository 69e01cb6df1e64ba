/*
 * Immutable result of an int code, a Play services ConnectionResult and a zav value, all held by
 * reference as passed.
 */
package result;

/** Read by {@link parcels.MultiTypeParcelCreator} type 4. */
public final class ResultWithData {
    public final int code;
    public final com.google.android.gms.common.ConnectionResult connectionResult;
    public final com.google.android.gms.common.internal.zav data;

    /**
     * Arguments follow the field order: code, connectionResult, data.
     */
    public ResultWithData(int code, com.google.android.gms.common.ConnectionResult connectionResult, com.google.android.gms.common.internal.zav data) {
        this.code = code;
        this.connectionResult = connectionResult;
        this.data = data;
    }
}
