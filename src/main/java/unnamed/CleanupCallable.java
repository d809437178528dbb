/*
 * Runs the application's cleanup, then posts a CleanupRunnable built from this callable. The
 * finally block makes that post happen even when cleanup throws, and the exception still reaches
 * the caller.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.sydetia.app.android.SydetiaApplication;

public class CleanupCallable implements Callable {

    final SydetiaApplication app;

    public CleanupCallable(SydetiaApplication application) {
        super();
        app = application;
    }

    @Override
    public Object call() {
        return runCleanup();
    }

    public Void runCleanup() {
        try {
            SydetiaApplication.cleanup(app);
        } finally {
            app.postRunnable(new CleanupRunnable(this));
        }
        // Only reached when cleanup returns normally. If cleanup throws, the runnable is still
        // posted and the exception propagates instead of this null.
        return null;
    }

}
