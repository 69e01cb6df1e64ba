package solver;

import app.task.Callback;

import concurrent.ThreadPool;

import holder.IntHolder;

/** A task of TaskFactory: its id, the callback it reports to, its executor and its kind. */
public final class SolverCursor {
    public final IntHolder id;
    public final Callback callback;
    public final ThreadPool executor;
    public final int kind;

    public SolverCursor(IntHolder id, Callback callback, ThreadPool executor, int kind) {
        this.id = id;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }
}
