package reporting;

/** The report's start time and its queue of log lines. */
public final class Analytics {
    public final long startTime = System.currentTimeMillis();
    public final EventQueue eventQueue = new EventQueue();
}
