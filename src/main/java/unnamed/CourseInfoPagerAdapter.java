/*
 * Supplies the course screen's pager with its tab fragments, titles, menu ids, icons and badge
 * flags. All of these come from the CourseInfoActivity's arrays and fields. Fragments are created
 * lazily and stored on the activity, so later calls for the same tab return the same instance.
 * Each call also hands that instance the activity's intent extras.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import net.sydetia.app.android.ui.CourseInfoActivity;
import net.sydetia.app.android.ui.fragment.BaseFragment;
import net.sydetia.app.android.ui.fragment.CourseDetailFragment;
import net.sydetia.app.android.ui.fragment.CourseNoticeListFragment;
import net.sydetia.app.android.ui.fragment.CourseWorkListFragment;
import net.sydetia.app.android.ui.fragment.WorksMarkListFragment;

public class CourseInfoPagerAdapter extends FragmentPagerAdapter implements TabIconProvider, TabBadgeProvider {

    final CourseInfoActivity activity;

    public CourseInfoPagerAdapter(CourseInfoActivity courseInfoActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        activity = courseInfoActivity;
    }

    /**
     * The tab is chosen by position modulo INT_TAB_COUNT. Any remainder other than 0, 1 or 2
     * leaves fragment null, and null is returned.
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        if ((0 == position % CourseInfoActivity.INT_TAB_COUNT)) {
            // Stored on the activity rather than in the adapter, so the activity can reach the
            // same fragment instance directly.
            if (null == activity.mCourseDetailFragment) {
                activity.mCourseDetailFragment = new CourseDetailFragment();
            }
            // The arguments are set again on every getItem call, not only when the fragment is
            // first created.
            activity.mCourseDetailFragment.setArguments(activity.getIntent().getExtras());
            fragment = activity.mCourseDetailFragment;
        } else if ((1 == position % CourseInfoActivity.INT_TAB_COUNT)) {
            // The second tab depends on the user's role: a STUDENT gets WorksMarkListFragment, and
            // any other role gets CourseWorkListFragment.
            if (activity.mUserType == UserRole.STUDENT.code) {
                if (null == activity.mWorksMarkListFragment) {
                    activity.mWorksMarkListFragment = new WorksMarkListFragment();
                }
                activity.mWorksMarkListFragment.setArguments(activity.getIntent().getExtras());
                fragment = activity.mWorksMarkListFragment;
            } else {
                if (null == activity.mCourseWorkListFragment) {
                    activity.mCourseWorkListFragment = new CourseWorkListFragment();
                }
                activity.mCourseWorkListFragment.setArguments(activity.getIntent().getExtras());
                fragment = activity.mCourseWorkListFragment;
            }
        } else if ((2 == position % CourseInfoActivity.INT_TAB_COUNT)) {
            if (null == activity.mCourseNoticeListFragment) {
                activity.mCourseNoticeListFragment = new CourseNoticeListFragment();
            }
            activity.mCourseNoticeListFragment.setArguments(activity.getIntent().getExtras());
            fragment = activity.mCourseNoticeListFragment;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes from the activity's instance CONTENT array and is upper-cased. For
        // example, "notice" becomes "NOTICE".
        return activity.CONTENT[position % CourseInfoActivity.INT_TAB_COUNT].toUpperCase();
    }

    public int getMenuResId(int position) {
        // Wraps the position with the modulo, like getItem and getPageTitle. For example, if
        // INT_TAB_COUNT were 3, position 4 would give index 1.
        return CourseInfoActivity.MENUS[position % CourseInfoActivity.INT_TAB_COUNT];
    }

    @Override
    public int getIconResId(int position) {
        // Unlike the methods above, the raw position is used here with no modulo, so it must
        // already be a valid index into ICONS.
        return CourseInfoActivity.ICONS[position];
    }

    @Override
    public int getCount() {
        // The pager only asks for positions 0 to INT_TAB_COUNT minus 1, so the modulo above leaves
        // those positions unchanged.
        return CourseInfoActivity.INT_TAB_COUNT;
    }

    @Override
    public boolean isBadgeVisible(int position) {
        // Indexed by the raw position, with no modulo, so the position must lie within BADGES.
        return CourseInfoActivity.BADGES[position];
    }

    @Override
    public int getBadgeCount(int position) {
        // Always 0 for every tab; only the visibility flag from BADGES varies.
        return 0;
    }
}
