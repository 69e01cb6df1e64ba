package reporting;

import android.util.Log;

/** Adds one line, stamped with the milliseconds since the report started, to the queue's log. */
public final class LogEvent implements Runnable {
    public final EventQueue queue;
    public final long elapsed;
    public final String message;

    public LogEvent(EventQueue queue, long elapsed, String message) {
        this.queue = queue;
        this.elapsed = elapsed;
        this.message = message;
    }

    @Override
    public void run() {
        String line = elapsed + " " + message;
        queue.lines.add(line);
        Log.d("Analytics", line);
    }
}
