/*
 * Holds a trigger Uri, and when invoked as a coroutine block, calls registerTrigger with it and
 * the given continuation.
 */
package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;

/**
 * Registers a trigger with the measurement manager.
 */
public final class RegisterTriggerCall implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final MeasurementFutures futures;
    public final Uri uri;

    public RegisterTriggerCall(MeasurementFutures futures, Uri uri, Continuation<?> completion) {
        this.futures = futures;
        this.uri = uri;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        // The continuation is cast to a raw type to fit the suspend signature; the return value is
        // the result or the suspended marker.
        return futures.measurementManager.registerTrigger(uri, (Continuation) continuation);
    }
}
