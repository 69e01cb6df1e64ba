package parcel;

/** Read by {@link TypedParcelCreator} type 0. */
public final class StringParcel {
    public final String value;

    public StringParcel(String value) {
        this.value = value;
    }
}
