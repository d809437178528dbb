/*
 * Runs AppRefreshRunnable, wrapped in SafeRunnable, for the application held by the
 * CleanupCallable, on whichever thread runs this.
 */
package unnamed;

/**
 * Posted to the main thread once a cleanup has run: refreshes what the app needs.
 */
public class CleanupRunnable implements Runnable {

    final CleanupCallable callable;

    public CleanupRunnable(CleanupCallable callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        new SafeRunnable(callable.app, new AppRefreshRunnable(callable.app)).run();
    }

}
