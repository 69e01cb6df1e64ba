package concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import coroutine.resume.ResumeHandler;

import kotlinx.coroutines.Deferred;

public final class CoroutineScopes {
    private CoroutineScopes() {}

    /**
     * A future that settles as deferred completes: with its value, its failure, or cancelled.
     */
    public static ListenableFuture asListenableFuture(Deferred deferred) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            deferred.invokeOnCompletion(new ResumeHandler(0, completer, deferred));
            return "Deferred.asListenableFuture";
        });
    }
}
