/*
 * Holds an account-events request in four final fields set by the constructor. Unlike
 * AccountEvent, it declares no CREATOR field of its own.
 */
package accounts;

import android.accounts.Account;

/** Read by {@link auth.creators.TypedParcelCreator} type 25. */
public final class AccountEventsRequest {
    public final int versionCode;
    public final int sinceIndex;
    public final String accountType;
    public final Account account;

    public AccountEventsRequest(int versionCode, int sinceIndex, String accountType, Account account) {
        this.versionCode = versionCode;
        this.sinceIndex = sinceIndex;
        this.accountType = accountType;
        this.account = account;
    }
}
