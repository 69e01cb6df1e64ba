package u2f;

/** A channel type code that {@link ChannelType} doesn't have. */
public final class UnsupportedChannelTypeException extends Exception {
    public UnsupportedChannelTypeException(int code) {
        super("Channel type " + code + " not supported");
    }
}
