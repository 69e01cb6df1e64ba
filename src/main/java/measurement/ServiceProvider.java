package measurement;

import android.content.Context;

import analytics.AnalyticsBridge;

import app.bitmappool.GlobalBitmapPool;

/**
 * The measurement service: its context and the components it creates.
 */
public class ServiceProvider {
    public Context context;
    public AnalyticsBridge analyticsBridge;
    public GlobalBitmapPool bitmapPool;
    public Session session;
    public TaskQueue queue;
    public DataLoader loader;
    public Store store;
    public Listener listener;
    public Dispatcher dispatcher;

    /** Throws when the component has not been created yet. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Throws when the service has not been created yet. */
    public static void checkService(Object service) {
        if (service == null) {
            throw new IllegalStateException("Service not created");
        }
    }
}
