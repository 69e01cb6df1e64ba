/*
 * An immutable holder of four strings and one flag with no CREATOR field of its own.
 */
package credentials;

/** Read by {@link parcels.MultiTypeParcelCreator} type 21. */
public final class PhoneAuthInfo {
    public final String field1;
    public final String field2;
    public final String field4;
    public final String field6;
    public final boolean field5;

    /**
     * The order is field6 then field5, so the fifth argument is the flag and the fourth is field6.
     */
    public PhoneAuthInfo(String field1, String field2, String field4, String field6, boolean field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.field4 = field4;
        this.field6 = field6;
        this.field5 = field5;
    }
}
