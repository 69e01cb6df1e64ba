/*
 * Holds one account event as six final fields set once by the constructor, and the static CREATOR
 * lets Android rebuild it from a Parcel through a TypedParcelCreator built for type 24.
 */
package accounts;

import android.os.Parcelable;
import auth.creators.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 24. */
public final class AccountEvent {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(24);
    public final int versionCode;
    public final long timestamp;
    public final String accountName;
    public final int changeType;
    public final int eventIndex;
    public final String changeData;

    public AccountEvent(int versionCode, long timestamp, String accountName, int changeType, int eventIndex, String changeData) {
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }
}
