/*
 * Passes the stored level to onPageSelected on every PageSelectListener the application returns.
 * The level is fixed when the runnable is built.
 */
package unnamed;

import net.sydetia.app.android.SydetiaApplication;

public class NotifyListenersRunnable implements Runnable {

    final SydetiaApplication app;
    final int level;

    public NotifyListenersRunnable(SydetiaApplication application, int level) {
        super();
        app = application;
        this.level = level;
    }

    @Override
    public void run() {
        for (PageSelectListener t : app.getCallbacks(PageSelectListener.class)) {
            t.onPageSelected(level);
        }
    }

}
