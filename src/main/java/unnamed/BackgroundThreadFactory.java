/*
 * Builds the threads for a background executor. Each thread runs at minimum priority, is marked
 * daemon, and carries the same fixed name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

import net.sydetia.app.android.SydetiaApplication;

public class BackgroundThreadFactory implements ThreadFactory {

    final SydetiaApplication app;

    public BackgroundThreadFactory(SydetiaApplication application) {
        super();
        app = application;
    }

    /**
     * 以background service生成线程
     */
    @Override
    public Thread newThread(Runnable r) {
        // Every thread gets this same name, so thread dumps cannot tell one thread from another by
        // name.
        Thread t = new Thread(r, "Background executor service");
        t.setPriority(Thread.MIN_PRIORITY);
        // Daemon threads do not keep the JVM alive, so unfinished background work is dropped when
        // only these threads remain.
        t.setDaemon(true);
        return t;
    }

}
