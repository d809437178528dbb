/*
 * Supplies the home screen's pager with four tab fragments and with titles, menu ids, icons and
 * badge flags from HomeActivity. The first four tab fragments are created lazily and stored on the
 * activity, so later calls for the same tab reuse one instance.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.fragment.BaseFragment;
import net.sydetia.app.android.ui.fragment.CoursesListFragment;
import net.sydetia.app.android.ui.fragment.MyDetailFragment;
import net.sydetia.app.android.ui.fragment.TrendsListFragment;
import net.sydetia.app.android.ui.fragment.UserWatchListFragment;

public class HomePagerAdapter extends FragmentPagerAdapter implements TabIconProvider, TabBadgeProvider {

    final HomeActivity activity;

    public HomePagerAdapter(HomeActivity homeActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = homeActivity;
    }

    /**
     * The tab is chosen by position modulo INT_TAB_COUNT; remainders 0 to 3 map to the trends,
     * courses, watch-list and my-detail fragments.
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment;
        if (0 == position % HomeActivity.INT_TAB_COUNT) {
            // Kept on the activity, so the activity can reach the instance the pager is showing.
            if (null == activity.mTrendsFragment) {
                activity.mTrendsFragment = new TrendsListFragment();
            }
            fragment = activity.mTrendsFragment;
        } else if (1 == position % HomeActivity.INT_TAB_COUNT) {
            if (null == activity.mCoursesFragment) {
                activity.mCoursesFragment = new CoursesListFragment();
            }
            fragment = activity.mCoursesFragment;
        } else if (2 == position % HomeActivity.INT_TAB_COUNT) {
            if (null == activity.mOthersFragment) {
                activity.mOthersFragment = new UserWatchListFragment();
            }
            fragment = activity.mOthersFragment;
        } else if (3 == position % HomeActivity.INT_TAB_COUNT) {
            if (null == activity.mMyDetailFragment) {
                activity.mMyDetailFragment = new MyDetailFragment();
            }
            fragment = activity.mMyDetailFragment;
        } else {
            // Any other remainder gets a fresh TrendsListFragment on every call. It is never
            // stored, so it is not reused.
            fragment = new TrendsListFragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the activity's instance CONTENT array and is upper-cased. For
        // example, "trends" becomes "TRENDS".
        return activity.CONTENT[position % HomeActivity.INT_TAB_COUNT].toUpperCase();
    }

    public int getMenuResId(int position) {
        // Wraps the position with the modulo. For example, if INT_TAB_COUNT were 4, position 5
        // would give index 1.
        return HomeActivity.MENUS[position % HomeActivity.INT_TAB_COUNT];
    }

    @Override
    public int getIconResId(int position) {
        // The raw position is used here with no modulo, so it must already be a valid index into
        // ICONS.
        return HomeActivity.ICONS[position];
    }

    @Override
    public int getCount() {
        // Fixes how many pages the pager asks for; getItem, the titles and the menus all wrap
        // positions by this same count.
        return HomeActivity.INT_TAB_COUNT;
    }

    @Override
    public boolean isBadgeVisible(int position) {
        // Indexed by the raw position, with no modulo, so the position must lie within BADGES.
        return HomeActivity.BADGES[position];
    }

    @Override
    public int getBadgeCount(int position) {
        // Always 0; only the visibility flag from BADGES varies per tab.
        return 0;
    }
}
