package analytics;

import android.util.Log;

import reporting.Analytics;
import reporting.LogEvent;

import java.util.HashMap;

/**
 * Crash-report state of the app: the keys the code tracks and the exceptions it reports are kept
 * with the report's log lines.
 */
public final class AnalyticsHolder {
    private static final AnalyticsHolder INSTANCE = new AnalyticsHolder();

    public final Analytics analytics = new Analytics();
    public final HashMap<String, String> keys = new HashMap<>();

    public static AnalyticsHolder getInstance() {
        return INSTANCE;
    }

    public void track(String key, String value) {
        synchronized (keys) {
            keys.put(key, value);
        }
    }

    public void addParameter(String key, String value) {
        track(key, value);
    }

    public void reportException(Throwable throwable) {
        long elapsed = System.currentTimeMillis() - analytics.startTime;
        analytics.eventQueue.worker.submit(new LogEvent(analytics.eventQueue, elapsed, Log.getStackTraceString(throwable)));
    }
}
