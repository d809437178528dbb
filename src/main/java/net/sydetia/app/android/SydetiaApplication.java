/*
 * Holds process-wide state: a static instance and session cache, the registered listeners, a
 * main-thread Handler and a single-thread background executor. onCreate stores the instance and
 * then runs the start-up steps through SafeRunnable. start makes the executor before anything can
 * submit to it. initialize hands the context to ImageLoaderHolder and sets the flag that refresh
 * checks. Configuration changes and memory trims post their work to the main thread. A trim also
 * submits a cleanup to the executor, so onTrimMemory relies on start having run.
 */
package net.sydetia.app.android;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AppInitRunnable;
import unnamed.AppRefreshListenersRunnable;
import unnamed.AppStartRunnable;
import unnamed.BackgroundThreadFactory;
import unnamed.CleanupCallable;
import unnamed.ImageLoaderHolder;
import unnamed.LoadMoreCallback;
import unnamed.NotifyListenersRunnable;
import unnamed.SafeRunnable;

/**
 * The manifest's application: the in-memory cache, the registered listeners and the start-up steps
 * its runnables call.
 */
public class SydetiaApplication extends Application {

    /**
     * Set in onCreate before the start-up steps run, so getInstance returns null only before the
     * application is created.
     */
    private static SydetiaApplication instance;
    /** In-memory store of the session (the login user, the watch list); lost when the process ends. */
    private static final Map<String, Object> cache = new HashMap<String, Object>();

    /**
     * A plain ArrayList kept in registration order and shared without a lock. getCallbacks filters
     * it by type, while getRefreshListeners hands out this live list itself.
     */
    private final List<Object> listeners = new ArrayList<Object>();
    /**
     * Bound to the main looper, so work passed to postRunnable from any thread runs on the main
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created by start. onTrimMemory submits to it, so it must exist before the first trim.
     */
    private ExecutorService executor;
    /**
     * Set only by initialize; refresh reads it to decide whether to initialize again.
     */
    private boolean initialized;

    public static SydetiaApplication getInstance() {
        return instance;
    }

    public static Map<String, Object> getCache() {
        return cache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before start-up so the steps it triggers, and DatabaseHelper, can reach the
        // application through getInstance.
        instance = this;
        // Runs synchronously on the main thread inside SafeRunnable.
        new SafeRunnable(this, new AppStartRunnable(this)).run();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Posted rather than run, so the refresh happens after this configuration callback has
        // returned.
        postRunnable(new SafeRunnable(this, new AppRefreshListenersRunnable(this)));
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Cleanup runs on the single background thread, so successive trims are handled one at a
        // time, in order.
        executor.submit(new CleanupCallable(this));
        // Listeners are told the trim level on the main thread, after this callback returns.
        postRunnable(new SafeRunnable(this, new NotifyListenersRunnable(this, level)));
    }

    public void registerListener(Object listener) {
        listeners.add(listener);
    }

    /** The registered listeners that are of the given type. */
    public <T> List<T> getCallbacks(Class<T> type) {
        // A new list on each call, so callers may change it without touching listeners. For
        // example, exitApp asks for LoadMoreCallback and gets only those, in registration order.
        List<T> result = new ArrayList<T>();
        for (Object o : listeners) {
            if (type.isInstance(o)) {
                result.add(type.cast(o));
            }
        }
        return result;
    }

    public static List<Object> getRefreshListeners(SydetiaApplication app) {
        return app.listeners;
    }

    /** Runs the runnable on the main thread. */
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    /** Finishes every open screen: ActivityStack is the registered LoadMoreCallback. */
    public void exitApp() {
        for (LoadMoreCallback c : getCallbacks(LoadMoreCallback.class)) {
            c.onLoadMore();
        }
    }

    public static boolean isInitialized(SydetiaApplication app) {
        return app.initialized;
    }

    /** Sets up the request pipeline; the cache needs no set-up. */
    public static void initialize(SydetiaApplication app) {
        ImageLoaderHolder.init(app);
        // The flag is set only after ImageLoaderHolder has a context, so a throw in init leaves it
        // false and refresh tries again.
        app.initialized = true;
    }

    /** Start-up: the background executor, then initialize at once (the first screen sends requests). */
    public static void start(SydetiaApplication app) {
        // A single thread, so the cleanups queued by onTrimMemory never run concurrently.
        app.executor = Executors.newSingleThreadExecutor(new BackgroundThreadFactory(app));
        new SafeRunnable(app, new AppInitRunnable(app)).run();
    }

    /** Sets up again what a failed start-up left out. */
    public static void refresh(SydetiaApplication app) {
        if (!isInitialized(app)) {
            initialize(app);
        }
    }

    /** Runs on the background executor when memory is short. */
    public static void cleanup(SydetiaApplication app) {
        // Nothing to drop: the cache holds the signed-in session, which cannot be loaded again.
    }
}
