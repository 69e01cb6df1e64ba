/*
 * A shared activity-result callback that only checks the result is not null, throwing
 * NullPointerException through Kotlin's Intrinsics if it is, and otherwise does nothing.
 */
package app.settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultResultCallback implements ActivityResultCallback<ActivityResult> {

    public static final DefaultResultCallback INSTANCE = new DefaultResultCallback();

    @Override
    public final void onActivityResult(ActivityResult value) {
        ActivityResult result = value;
        Intrinsics.checkNotNull(result, "result");
    }
}
