/*
 * Keeps one WebSourceRegistrationRequest from construction. On each invoke, it passes that request
 * with the continuation to registerWebSource on the manager held by futures and returns that
 * call's value unchanged.
 */
package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;

/**
 * Registers the web sources of the request with the measurement manager.
 */
public final class RegisterWebSourceCall implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final MeasurementFutures futures;
    public final WebSourceRegistrationRequest request;

    public RegisterWebSourceCall(MeasurementFutures futures, WebSourceRegistrationRequest request, Continuation<?> completion) {
        this.futures = futures;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        // Invoking the block twice registers the same request twice, since nothing here tracks
        // earlier runs.
        return futures.measurementManager.registerWebSource(request, (Continuation) continuation);
    }
}
