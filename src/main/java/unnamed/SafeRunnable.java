/*
 * Runs the wrapped task and logs any Exception it throws under the tag "Application" instead of
 * passing it on. An Error is not an Exception, so it still propagates.
 */
package unnamed;

import net.sydetia.app.android.SydetiaApplication;

public class SafeRunnable implements Runnable {

    final SydetiaApplication app;
    final Runnable task;

    public SafeRunnable(SydetiaApplication application, Runnable runnable) {
        super();
        app = application;
        task = runnable;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Exception e) {
            // Only the exception's toString is logged, so the stack trace is lost. The
            // empty-string prefix just forces string concatenation.
            LogUtil.logError("Application", "" + e.toString());
        }
    }

}
