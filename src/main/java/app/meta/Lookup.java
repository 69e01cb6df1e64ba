package app.meta;

import androidx.core.view.ViewCompat;

// #region LookupClass

public final class Lookup {
    /**
     * Single shared instance; the class keeps no state of its own.
     */
    public static final Lookup INSTANCE = new Lookup();

    /**
     * Returns whatever ViewCompat.generateViewId() gives, with no caching or checks.
     */
    public final int getCode() {
        return ViewCompat.generateViewId();
    }
}// Lookup

// endregion LookupClass
