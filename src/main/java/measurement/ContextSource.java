package measurement;

import android.content.Context;

import analytics.AnalyticsBridge;

import app.bitmappool.GlobalBitmapPool;

/**
 * What a measurement component reads from the service it belongs to.
 */
public interface ContextSource {
    Context getContext();

    AnalyticsBridge getAnalyticsBridge();

    GlobalBitmapPool getBitmapPool();

    Listener getListener();

    Dispatcher getDispatcher();
}
