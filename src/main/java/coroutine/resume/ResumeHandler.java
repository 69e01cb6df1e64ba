package coroutine.resume;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.sync.Mutex;

/**
 * Mode 0 settles a future's completer from the outcome. Any other mode unlocks a Mutex held by
 * argument.
 */
public final class ResumeHandler extends Lambda implements Function1 {

    public final int mode;
    public final Object target;
    public final Object argument;

    public ResumeHandler(int mode, Object target, Object argument) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    public final void resume(Throwable th) {
        int mode = this.mode;
        Object argument = this.argument;
        Object thiz = this.target;
        switch (mode) {
            case 0:
                // A non-null th is a failure. Cancellation cancels the future, and anything else
                // completes it exceptionally. The completer drops its references once the future
                // takes the outcome.
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) thiz;
                if (th != null) {
                    if (th instanceof CancellationException) {
                        completer.setCancelled();
                        return;
                    }
                    completer.setException(th);
                    return;
                }
                // A null th means success, and the value comes from the Deferred argument.
                completer.set(((Deferred) argument).getCompleted());
                return;
            default:
                ((Mutex) thiz).unlock(argument);
                return;
        }
    }

    @Override
    public final Object invoke(Object thr) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                resume((Throwable) thr);
                return unit;
            default:
                resume((Throwable) thr);
                return unit;
        }
    }
}
