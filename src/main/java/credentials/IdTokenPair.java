/*
 * An immutable pair of strings with no CREATOR field of its own, set once by the constructor.
 */
package credentials;

/** Read by {@link parcels.MultiTypeParcelCreator} type 25. */
public final class IdTokenPair {
    public final String first;
    public final String second;

    public IdTokenPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
