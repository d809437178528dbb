/*
 * Calls onTimeout on every TimeoutCallback the application returns, then initializes the
 * application only if it does not already report itself initialized.
 */
package unnamed;

import net.sydetia.app.android.SydetiaApplication;

public class AppInitRunnable implements Runnable {

    final SydetiaApplication app;

    public AppInitRunnable(SydetiaApplication application) {
        super();
        app = application;
    }

    @Override
    public void run() {
        for (TimeoutCallback t : app.getCallbacks(TimeoutCallback.class)) {
            t.onTimeout();
        }

        // The guard makes a repeated run skip initialize once the application reports itself
        // initialized.
        if (!SydetiaApplication.isInitialized(app)) {
            SydetiaApplication.initialize(app);
        }
    }

}
