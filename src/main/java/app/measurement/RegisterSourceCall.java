/*
 * Holds a source Uri and the InputEvent behind it. On invoke, it hands both, with the
 * continuation, to registerSource on the manager held by futures.
 */
package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Registers an attribution source with the measurement manager.
 */
public final class RegisterSourceCall implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final MeasurementFutures futures;
    public final Uri uri;
    public final InputEvent inputEvent;

    public RegisterSourceCall(MeasurementFutures futures, Uri uri, InputEvent inputEvent, Continuation<?> completion) {
        this.futures = futures;
        this.uri = uri;
        this.inputEvent = inputEvent;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        // Whatever registerSource returns goes straight back to the caller: either its result, or
        // the COROUTINE_SUSPENDED marker while it waits.
        return futures.measurementManager.registerSource(uri, inputEvent, (Continuation) continuation);
    }
}
