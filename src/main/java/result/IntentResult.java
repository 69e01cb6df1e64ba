/*
 * Immutable result of two ints and an Intent; field1 and field2 share a type, so only the
 * constructor's argument order tells them apart.
 */
package result;

import android.content.Intent;

/** Read by {@link parcels.MultiTypeParcelCreator} type 1. */
public final class IntentResult {
    public final int field1;
    public final int field2;
    public final Intent intent;

    public IntentResult(int field1, int field2, Intent intent) {
        this.field1 = field1;
        this.field2 = field2;
        this.intent = intent;
    }
}
