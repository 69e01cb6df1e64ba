package u2f;

/** A protocol version name that {@link U2fVersion} doesn't have. */
public final class UnsupportedVersionException extends Exception {
    public UnsupportedVersionException(String name) {
        super("Protocol version " + name + " not supported");
    }
}
