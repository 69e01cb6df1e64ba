package analytics;

/**
 * The analytics side of a measurement service, as its components see it.
 */
public interface AnalyticsBridge {
}
