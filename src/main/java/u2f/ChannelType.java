package u2f;

/** What a channel id value holds, by its code: nothing, a string or a JSON object. */
public enum ChannelType {
    ABSENT, STRING, OBJECT
}
