package u2f;

/** The U2F protocol versions, parsed from their names. */
public enum U2fVersion {
    U2F_V1, U2F_V2;

    public static U2fVersion parse(String name) throws UnsupportedVersionException {
        for (U2fVersion version : values()) {
            if (version.name().equals(name)) {
                return version;
            }
        }
        throw new UnsupportedVersionException(name);
    }
}
