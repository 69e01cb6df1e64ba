package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A single background thread for writing icons. */
public final class IconStore implements Executor {
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
