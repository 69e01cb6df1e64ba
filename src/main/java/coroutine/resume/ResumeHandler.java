package coroutine.resume;

import ga.f0_2;

import java.util.concurrent.CancellationException;

import na.d_2;

import q.h_2;
import q.j_2;

import x9.l_2;

import y9.i_2;

/**
 * Mode 0 settles an h_2 from the outcome. Any other mode passes argument to d_2.e.
 */
public final class ResumeHandler extends i_2 implements l_2 {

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
                // goes to future.b.j.
                if (th != null) {
                    if (th instanceof CancellationException) {
                        h_2 completer = (h_2) thiz;
                        // d is set whether or not the future accepts the outcome. a, b and c are
                        // cleared only when it does.
                        completer.d = true;
                        j_2 future = completer.b;
                        if (future != null && future.b.cancel(true)) {
                            completer.a = null;
                            completer.b = null;
                            completer.c = null;
                            return;
                        }
                        return;
                    }
                    h_2 completer2 = (h_2) thiz;
                    completer2.d = true;
                    j_2 future2 = completer2.b;
                    if (future2 != null && future2.b.j(th)) {
                        completer2.a = null;
                        completer2.b = null;
                        completer2.c = null;
                        return;
                    }
                    return;
                }
                h_2 completer3 = (h_2) thiz;
                // A null th means success, and the value comes from the f0_2 argument.
                Object b = ((f0_2) argument).b();
                completer3.d = true;
                j_2 future3 = completer3.b;
                if (future3 != null && future3.b.i(b)) {
                    completer3.a = null;
                    completer3.b = null;
                    completer3.c = null;
                    return;
                }
                return;
            default:
                ((d_2) thiz).e(argument);
                return;
        }
    }

    @Override
    public final Object invoke(Object thr) {
        m9.h_2 unit = m9.h_2.a;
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
