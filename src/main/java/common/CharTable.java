package common;

/**
 * The hexadecimal digits, for writing bytes as text.
 */
public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {}
}
