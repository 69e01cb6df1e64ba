package reporting;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Log lines of the report, written in order on one worker thread. */
public final class EventQueue {
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final ArrayList<String> lines = new ArrayList<>();
}
