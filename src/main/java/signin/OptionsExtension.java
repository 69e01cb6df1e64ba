/*
 * Plain holder of a version code, a type number and a Bundle, each set once in the constructor;
 * the class itself has no parcel reading or writing code and leaves that to its CREATOR.
 */
package signin;

import android.os.Bundle;
import android.os.Parcelable;
import auth.creators.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 19. */
public final class OptionsExtension {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);
    public final int versionCode;
    public final int type;
    public final Bundle bundle;

    public OptionsExtension(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }
}
