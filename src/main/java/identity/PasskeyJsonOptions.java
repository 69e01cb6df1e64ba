/*
 * An immutable pair of a text value and a supported flag, set by the constructor, with a creator
 * of TypedParcelCreator type 8.
 */
package identity;

import android.os.Parcelable;
import auth.creators.TypedParcelCreator;

/** Read by {@link TypedParcelCreator} type 8. */
public final class PasskeyJsonOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);
    public final String text;
    public final boolean supported;

    public PasskeyJsonOptions(String text, boolean supported) {
        this.text = text;
        this.supported = supported;
    }
}
