package loader;

/**
 * A loader that reads through one opener; kind tells which kind of data it opens.
 */
public final class OpenerLoader implements Loader {
    public final DataOpener opener;
    public final int kind;

    public OpenerLoader(DataOpener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }
}
