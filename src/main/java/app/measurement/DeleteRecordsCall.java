/*
 * Runs deleteRegistrations on the manager held by futures as a Function2 block. The request is
 * fixed at construction, so each instance deletes what that one request selects.
 */
package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;

/**
 * Deletes the measurement records that the request selects.
 */
public final class DeleteRecordsCall implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final MeasurementFutures futures;
    public final DeletionRequest request;

    public DeleteRecordsCall(MeasurementFutures futures, DeletionRequest request, Continuation<?> completion) {
        this.futures = futures;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        // Passing the caller's continuation lets the suspend call resume it; the return value is
        // the call's result or the COROUTINE_SUSPENDED marker.
        return futures.measurementManager.deleteRegistrations(request, (Continuation) continuation);
    }
}
