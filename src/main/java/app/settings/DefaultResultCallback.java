package app.settings;

import kotlin.jvm.internal.Intrinsics;

import result.CallbackResult;
import result.ResultCallback;

/**
 * Stateless, so the single INSTANCE is shared.
 */
public final class DefaultResultCallback implements ResultCallback {

    public static final DefaultResultCallback INSTANCE = new DefaultResultCallback();

    @Override
    public final void onResult(Object value) {
        // A value that is not a CallbackResult throws ClassCastException here; null passes the
        // cast.
        CallbackResult result = (CallbackResult) value;
        Intrinsics.checkNotNull(result, "result");
    }
}
