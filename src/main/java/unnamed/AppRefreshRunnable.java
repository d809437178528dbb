/*
 * Wraps a single call to SydetiaApplication.refresh on the stored application, so the refresh can
 * be handed to anything that runs a Runnable.
 */
package unnamed;

import net.sydetia.app.android.SydetiaApplication;

public class AppRefreshRunnable implements Runnable {

    final SydetiaApplication app;

    public AppRefreshRunnable(SydetiaApplication application) {
        super();
        app = application;
    }

    @Override
    public void run() {
        SydetiaApplication.refresh(app);
    }

}
