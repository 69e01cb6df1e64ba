package app.meta;

import l0.c2_2;

// #region LookupClass

public final class Lookup {
    /**
     * Single shared instance; the class keeps no state of its own.
     */
    public static final Lookup INSTANCE = new Lookup();

    /**
     * Returns whatever c2_2.q() gives, with no caching or checks.
     */
    public final int getCode() {
        return c2_2.q();
    }
}// Lookup

// endregion LookupClass
