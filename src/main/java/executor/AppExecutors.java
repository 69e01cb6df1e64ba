package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The app's background executors: disk runs the app-list refresh and the icon passes one at a
 * time, pool loads cached icon files for the views.
 */
public final class AppExecutors {
    public final Executor disk = Executors.newSingleThreadExecutor();
    public final ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public final IconStore iconStore = new IconStore();
}
