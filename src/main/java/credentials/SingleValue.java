package credentials;

/** Read by {@link parcels.MultiTypeParcelCreator} type 23. */
public final class SingleValue {
    public final String value;

    public SingleValue(String value) {
        this.value = value;
    }
}
