/*
 * Builds a SolverCursor for a task id held in an IntHolder, with every cursor sharing one static
 * ThreadPool.
 */
package app.task;

import solver.SolverCursor;
import holder.IntHolder;
import concurrent.ThreadPool;

public abstract class TaskFactory {
    public static final ThreadPool EXECUTOR = new ThreadPool(1);

    public static SolverCursor create(int taskId, Callback callback) {
        return new SolverCursor(new IntHolder(taskId), callback, EXECUTOR, 13);
    }
}
