/*
 * Wraps a single untyped delegate and reads it as whatever type each method needs: a
 * DirectionAlgorithm for matchesSequence, a Queue for enqueue, a DataOpener for buildLoader and a
 * ServiceProvider for the session, store, dispatcher and other accessors. The constructor that
 * runs decides what delegate holds, so callers may use only the methods that fit it, and a
 * mismatched call fails with a ClassCastException. Subclasses supply isDefaultMatch, the fallback
 * answer for matchesSequence.
 */
package app.text;

import analytics.AnalyticsBridge;

import app.bitmappool.GlobalBitmapPool;


import loader.DataOpener;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.OpenerLoader;

import android.content.Context;

import measurement.ContextSource;
import measurement.DataLoader;
import measurement.Dispatcher;
import measurement.Listener;
import measurement.ServiceProvider;
import measurement.Session;
import measurement.Store;
import measurement.TaskQueue;

import pool.PoolEntry;

import java.util.ArrayDeque;
import java.util.Queue;

import com.google.android.gms.common.internal.Preconditions;

public abstract class ContextHolder implements LoaderFactory, ContextSource {
    public Object delegate;

    public ContextHolder(Object delegate) {
        this.delegate = delegate;
    }

    public final boolean matchesSequence(CharSequence input, int offset) {
        // offset may equal input.length() but not exceed it: for a length of 5, offset 5 passes
        // and offset 6 throws.
        if (input == null || offset < 0 || input.length() - offset < 0) {
            throw new IllegalArgumentException();
        }
        DirectionAlgorithm algorithm = (DirectionAlgorithm) this.delegate;
        if (algorithm == null) {
            return isDefaultMatch();
        }
        // A result of 0 yields true, 1 yields false, and any other value falls back to
        // isDefaultMatch, as a null delegate does.
        int charClass = algorithm.checkRtl(input, offset);
        if (charClass != 0) {
            if (charClass != 1) {
                return isDefaultMatch();
            }
            return false;
        }
        return true;
    }

    public final void enqueue(PoolEntry event) {
        Queue eventsQueue = (Queue) delegate;

        // Limit the queue to 20 entries.
        if (eventsQueue.size() < 20) {
            // Once 20 events are queued, a new one is dropped and the older ones are kept.
            eventsQueue.offer(event);
        }
    }

    public final Session getSession() {
        return ((ServiceProvider) delegate).session;
    }

    @Override
    public final Loader buildLoader(LoaderRegistry registry) {
        // The registry argument is not used; the loader is built from the delegate alone.
        return new OpenerLoader((DataOpener) delegate, 2);
    }

    public final TaskQueue getQueue() {
        return ((ServiceProvider) delegate).queue;
    }

    public final DataLoader getLoader() {
        DataLoader loader = ((ServiceProvider) delegate).loader;
        // loader and store go through checkComponent, and listener and dispatcher through
        // checkService, before they are returned; session, queue, context, analytics bridge and
        // bitmap pool are returned unchecked.
        ServiceProvider.checkComponent(loader);
        return loader;
    }

    public final Store getStore() {
        Store store = ((ServiceProvider) delegate).store;
        ServiceProvider.checkComponent(store);
        return store;
    }

    public void flush() {
        Dispatcher dispatcher = ((ServiceProvider) delegate).dispatcher;
        ServiceProvider.checkService(dispatcher);
        dispatcher.checkThread();
    }

    @Override
    public final Context getContext() {
        return ((ServiceProvider) delegate).context;
    }

    @Override
    public final AnalyticsBridge getAnalyticsBridge() {
        return ((ServiceProvider) delegate).analyticsBridge;
    }

    @Override
    public final GlobalBitmapPool getBitmapPool() {
        return ((ServiceProvider) delegate).bitmapPool;
    }

    @Override
    public final Listener getListener() {
        Listener listener = ((ServiceProvider) delegate).listener;
        ServiceProvider.checkService(listener);
        return listener;
    }

    @Override
    public final Dispatcher getDispatcher() {
        Dispatcher dispatcher = ((ServiceProvider) delegate).dispatcher;
        ServiceProvider.checkService(dispatcher);
        return dispatcher;
    }

    public abstract boolean isDefaultMatch();

    public ContextHolder(int mode) {
        // Mode 6 leaves delegate null; any other mode gives it an empty ArrayDeque sized for the
        // 20-entry cap that enqueue keeps.
        if (mode != 6) {
            delegate = new ArrayDeque<>(20);
            return;
        }
    }

    public ContextHolder(ServiceProvider source) {
        Preconditions.checkNotNull(source);

        this.delegate = source;
    }

    public ContextHolder() {}
}
