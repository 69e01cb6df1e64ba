/*
 * Wraps one suspend call as a Function2 block. invoke passes its continuation straight to
 * getMeasurementApiStatus on the manager held by futures and returns either the status or Kotlin's
 * COROUTINE_SUSPENDED marker.
 */
package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the measurement manager whether its API is enabled.
 */
public final class ApiStatusCall implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final MeasurementFutures futures;

    public ApiStatusCall(MeasurementFutures futures, Continuation<?> completion) {
        this.futures = futures;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        return futures.measurementManager.getMeasurementApiStatus((Continuation) continuation);
    }
}
