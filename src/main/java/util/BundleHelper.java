package util;

import android.os.Bundle;

/** Builds the one-string bundles that the analytics events carry. */
public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
