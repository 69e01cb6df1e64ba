/*
 * Immutable pair of a string and a raw ArrayList, the list held by reference so the caller's later
 * edits show through.
 */
package result;

import java.util.ArrayList;

/** Read by {@link parcels.MultiTypeParcelCreator} type 2. */
public final class StringListHolder {
    public final String text;
    public final ArrayList stringList;

    public StringListHolder(String text, ArrayList stringList) {
        this.text = text;
        this.stringList = stringList;
    }
}
