/*
 * Keeps one process-wide list of activities and registers that single instance with the
 * application when the class loads. Activities join through addActivity and leave through
 * removeActivity. addActivity also drops any entries that are already finishing. onLoadMore calls
 * finish on every activity still in the list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

import net.sydetia.app.android.SydetiaApplication;

/**
 * Activity stack
 */
public class ActivityStack implements ActivityListener, LoadMoreCallback {

    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below registers it, and the registration never receives null.
     */
    private static final ActivityStack instance = new ActivityStack();
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    static {
        // Runs once, on the first use of the class, so the application holds this instance before
        // getInstance returns it to anyone.
        SydetiaApplication.getInstance().registerListener(instance);
    }

    /**
     * Get singleton instance of stack
     *
     * @return instance
     */
    public static ActivityStack getInstance() {
        return instance;
    }

    private ActivityStack() {

    }

    /**
     * Add activiy to stack
     *
     * @param activity
     */
    public void addActivity(final Activity activity) {
        // Nothing checks for duplicates, so adding the same activity twice stores it twice, and
        // one removeActivity call then drops only one of the two entries.
        activities.add(activity);
        removeFinishedActivities();
    }

    /**
     * Remove activity from stack
     *
     * @param activity
     */
    public void removeActivity(final Activity activity) {
        activities.remove(activity);
    }

    private void removeFinishedActivities() {
        for (Iterator<Activity> iterator = activities.iterator(); iterator.hasNext(); ) {
            // The iterator's own remove is used so the list can shrink during the loop without a
            // ConcurrentModificationException.
            if (iterator.next().isFinishing())
                iterator.remove();
        }
    }

    @Override
    public void onLoadMore() {
        for (Activity next : activities) {
            // Finished activities are not removed here. Because isFinishing then returns true, the
            // next addActivity prunes them.
            next.finish();
        }
    }
}
