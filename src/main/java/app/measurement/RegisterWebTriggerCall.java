/*
 * Keeps one WebTriggerRegistrationRequest, and when the coroutine runtime invokes it, forwards
 * that request and the continuation to registerWebTrigger on the manager held by futures.
 */
package app.measurement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

/**
 * Registers the web triggers of the request with the measurement manager.
 */
public final class RegisterWebTriggerCall implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final MeasurementFutures futures;
    public final WebTriggerRegistrationRequest request;

    public RegisterWebTriggerCall(MeasurementFutures futures, WebTriggerRegistrationRequest request, Continuation<?> completion) {
        this.futures = futures;
        this.request = request;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        // The value returned is either the registration result or COROUTINE_SUSPENDED, which tells
        // the runtime to wait until the continuation is resumed.
        return futures.measurementManager.registerWebTrigger(request, (Continuation) continuation);
    }
}
