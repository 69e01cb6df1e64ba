/*
 * Adapts the coroutine-based measurement manager to ListenableFuture for Java callers. Each public
 * method first rejects a null required argument. It then starts an async coroutine in a new scope
 * on the IO dispatcher with the default start mode and turns the resulting Deferred into a future.
 * The coroutine body is a separate call object that receives this instance and the arguments, so
 * the work runs off the caller's thread.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import concurrent.CoroutineScopes;

import com.google.common.util.concurrent.ListenableFuture;

public final class MeasurementFutures {
    /**
     * Set once in the constructor; each call object is given this instance rather than the manager
     * itself.
     */
    public final MeasurementManager measurementManager;

    public MeasurementFutures(MeasurementManager measurementManagerApi) {
        this.measurementManager = measurementManagerApi;
    }

    public ListenableFuture deleteRecords(DeletionRequest deletionRequest) {
        // A null request throws at once on the calling thread, before any coroutine is started,
        // rather than failing inside the returned future.
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        // A fresh CoroutineScope is built for every call, so each future has its own job and
        // cancelling one does not cancel the others; DEFAULT start schedules the body immediately.
        return CoroutineScopes.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRecordsCall(this, deletionRequest, null)));
    }

    /**
     * Each call is run through async on the IO dispatcher and handed out as a
     * ListenableFuture. Callers get the result asynchronously, not on this thread.
     */
    public ListenableFuture getMeasurementApiStatus() {
        return CoroutineScopes.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApiStatusCall(this, null)));
    }

    /**
     * Only the URI is checked here; inputEvent may be null and is handed unchanged to the call
     * object.
     */
    public ListenableFuture registerSource(Uri uri, InputEvent inputEvent) {
        // The null check reports the URI under the name attributionSource; a null URI throws here,
        // not in the future.
        Intrinsics.checkNotNullParameter(uri, "attributionSource");
        return CoroutineScopes.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSourceCall(this, uri, inputEvent, null)));
    }

    public ListenableFuture registerTrigger(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "trigger");
        // Same pattern as the other register calls: checked argument, new IO scope, async, then
        // conversion to a future.
        return CoroutineScopes.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterTriggerCall(this, uri, null)));
    }

    public ListenableFuture registerWebSource(WebSourceRegistrationRequest webSourceRequest) {
        Intrinsics.checkNotNullParameter(webSourceRequest, "request");
        return CoroutineScopes.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterWebSourceCall(this, webSourceRequest, null)));
    }

    public ListenableFuture registerWebTrigger(WebTriggerRegistrationRequest webTriggerRequest) {
        Intrinsics.checkNotNullParameter(webTriggerRequest, "request");
        return CoroutineScopes.asListenableFuture(BuildersKt.async(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterWebTriggerCall(this, webTriggerRequest, null)));
    }
}
