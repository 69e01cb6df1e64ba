/*
 * Checks that MeasurementFutures turns the suspend-style MeasurementManager API into
 * ListenableFutures. Values and exceptions from the manager reach the future, and null arguments
 * are refused with NullPointerException at the call itself. FakeManager answers at once instead of
 * suspending, so each future completes without a coroutine ever waiting. Two further tests cover
 * helpers on the same path: CoroutineScopes.asListenableFuture passing a deferred's cancellation
 * on, and ResumeHandler releasing a mutex.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager;
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import com.google.common.util.concurrent.ListenableFuture;

import concurrent.CoroutineScopes;
import coroutine.resume.ResumeHandler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeasurementFuturesTest {

    /**
     * Stands in for the platform manager: it reports the API as enabled, records the trigger it is
     * given, and fails every other call with an exception.
     */
    private static final class FakeManager extends MeasurementManager {
        Uri trigger;

        @Override
        public Object getMeasurementApiStatus(Continuation<? super Integer> completion) {
            // Returning a value rather than suspending is how a Kotlin suspend method called from
            // Java completes at once; the continuation is never used.
            return MEASUREMENT_API_STATE_ENABLED;
        }

        @Override
        public Object registerTrigger(Uri trigger, Continuation<? super Unit> completion) {
            this.trigger = trigger;
            return Unit.INSTANCE;
        }

        @Override
        public Object registerSource(Uri source, InputEvent event, Continuation<? super Unit> completion) {
            // The failure test finds this message as the cause of the ExecutionException.
            throw new IllegalStateException("refused");
        }

        @Override
        public Object deleteRegistrations(DeletionRequest request, Continuation<? super Unit> completion) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object registerWebSource(WebSourceRegistrationRequest request, Continuation<? super Unit> completion) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object registerWebTrigger(WebTriggerRegistrationRequest request, Continuation<? super Unit> completion) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void callsCompleteTheirFutureWithTheManagersResult() throws Exception {
        FakeManager manager = new FakeManager();
        MeasurementFutures futures = new MeasurementFutures(manager);
        Uri trigger = Uri.parse("https://example.com/t");

        // The five-second timeout turns a future that never completes into a failure instead of a
        // hung test.
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, futures.getMeasurementApiStatus().get(5, TimeUnit.SECONDS));
        assertSame(Unit.INSTANCE, futures.registerTrigger(trigger).get(5, TimeUnit.SECONDS));
        // The fake received the same Uri object, so the argument is passed through unchanged.
        assertSame(trigger, manager.trigger);
    }

    @Test
    public void failuresReachTheFutureAndNullArgumentsAreRefused() {
        MeasurementFutures futures = new MeasurementFutures(new FakeManager());
        // The source registration throws inside the manager, and the exception is reported through
        // the future rather than thrown here.
        ListenableFuture future = futures.registerSource(Uri.parse("https://example.com/s"), null);
        ExecutionException e = assertThrows(ExecutionException.class, () -> future.get(5, TimeUnit.SECONDS));
        assertEquals("refused", e.getCause().getMessage());
        // Null arguments throw at once from the call, before any future is returned.
        assertThrows(NullPointerException.class, () -> futures.registerTrigger(null));
        assertThrows(NullPointerException.class, () -> futures.deleteRecords(null));
    }

    @Test
    public void aCancelledDeferredCancelsItsFuture() {
        // A deferred with no parent job, so cancelling it affects nothing else.
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);
        ListenableFuture future = CoroutineScopes.asListenableFuture(deferred);
        assertFalse(future.isDone());
        deferred.cancel(null);
        // Cancelling the deferred marks the future as cancelled, not as failed.
        assertTrue(future.isCancelled());
    }

    @Test
    public void theOtherModeUnlocksTheMutex() {
        Mutex mutex = MutexKt.Mutex(false);
        Object owner = new Object();
        assertTrue(mutex.tryLock(owner));
        // Built with mode 1, the mutex and its owner, the handler releases the lock that owner
        // holds when invoked.
        new ResumeHandler(1, mutex, owner).invoke(null);
        assertFalse(mutex.isLocked());
    }
}
