package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import runtime.MeasurementService;
import runtime.ParcelReader;

import concurrent.CoroutineScopes;
import concurrent.IoDispatcher;

import futures.ListenableFuture;

import measurementapi.DeletionRequest;
import measurementapi.MeasurementManagerApi;
import measurementapi.WebSourceRequest;
import measurementapi.WebTriggerRequest;

public final class MeasurementFutures {
    public final MeasurementService measurementManager;

    public MeasurementFutures(MeasurementManagerApi measurementManagerApi) {
        this.measurementManager = measurementManagerApi;
    }

    public ListenableFuture deleteRecords(DeletionRequest deletionRequest) {
        ParcelReader.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    /**
     * Each call is run through withContext on an IoDispatcher-based context and handed out as a
     * ListenableFuture. Callers get the result asynchronously, not on this thread.
     */
    public ListenableFuture getMeasurementApiStatus() {
        return CoroutineScopes.asListenableFuture(ParcelReader.withContext(com.bumptech.glide.c_2.a(IoDispatcher.INSTANCE), new ApiStatusCall(this, null)));
    }

    public ListenableFuture registerSource(Uri uri, InputEvent inputEvent) {
        // A null uri fails here, before any work is scheduled, and the error names it
        // attributionSource. inputEvent is passed on unchecked and may be null.
        ParcelReader.checkNotNullParameter(uri, "attributionSource");
        return CoroutineScopes.asListenableFuture(ParcelReader.withContext(com.bumptech.glide.c_2.a(IoDispatcher.INSTANCE), new RegisterSourceCall(this, uri, inputEvent, null)));
    }

    public ListenableFuture registerTrigger(Uri uri) {
        // A null uri fails here, before any work is scheduled, and the error names it trigger.
        ParcelReader.checkNotNullParameter(uri, "trigger");
        return CoroutineScopes.asListenableFuture(ParcelReader.withContext(com.bumptech.glide.c_2.a(IoDispatcher.INSTANCE), new RegisterTriggerCall(this, uri, null)));
    }

    public ListenableFuture registerWebSource(WebSourceRequest webSourceRequest) {
        ParcelReader.checkNotNullParameter(webSourceRequest, "request");
        throw null;
    }

    public ListenableFuture registerWebTrigger(WebTriggerRequest webTriggerRequest) {
        ParcelReader.checkNotNullParameter(webTriggerRequest, "request");
        throw null;
    }
}
