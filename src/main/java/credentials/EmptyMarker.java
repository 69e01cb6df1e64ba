package credentials;

/** Read by {@link parcels.MultiTypeParcelCreator} type 28. */
public final class EmptyMarker {

    public EmptyMarker() {
    }
}
