/*
 * Wraps a single call to SydetiaApplication.start on the stored application, so startup can be
 * handed to anything that runs a Runnable.
 */
package unnamed;

import net.sydetia.app.android.SydetiaApplication;

public class AppStartRunnable implements Runnable {

    final SydetiaApplication app;

    public AppStartRunnable(SydetiaApplication application) {
        super();
        app = application;
    }

    @Override
    public void run() {
        SydetiaApplication.start(app);
    }

}
