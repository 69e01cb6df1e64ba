/*
 * An immutable pair of strings with no CREATOR field of its own, set once by the constructor.
 */
package credentials;

/** Read by {@link parcels.MultiTypeParcelCreator} type 20. */
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
