/*
 * Refreshes the application, then calls onDone on each refresh listener that implements
 * DoneCallback and skips any listener that does not.
 */
package unnamed;

import net.sydetia.app.android.SydetiaApplication;

public class AppRefreshListenersRunnable implements Runnable {

    final SydetiaApplication app;

    public AppRefreshListenersRunnable(SydetiaApplication application) {
        super();
        app = application;
    }

    @Override
    public void run() {
        SydetiaApplication.refresh(app);
        // Listeners are told only after refresh returns. If refresh throws, none of them is
        // notified.
        for (Object o : SydetiaApplication.getRefreshListeners(app)) {
            if (o instanceof DoneCallback) {
                ((DoneCallback) o).onDone();
            }
        }
    }

}
