package analytics;

import android.os.Bundle;

/** Read by {@link TypedParcelCreator} type 25. */
public final class BundleParams {
    public final Bundle bundle;

    public BundleParams(Bundle bundle) {
        this.bundle = bundle;
    }
}
