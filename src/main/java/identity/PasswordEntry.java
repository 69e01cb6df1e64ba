/*
 * An immutable id and password pair, set once by the constructor and read as TypedParcelCreator
 * type 16.
 */
package identity;

import android.os.Parcelable;
import auth.creators.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 16. */
public final class PasswordEntry {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(16);
    public final String id;
    public final String password;

    public PasswordEntry(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
