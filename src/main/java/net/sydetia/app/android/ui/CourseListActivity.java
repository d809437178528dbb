/*
 * Shows another user's course list. The title reads the "nickname" extra, and a
 * CoursesListFragment gets the whole extras bundle, "userid" included, as its arguments.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.CoursesListFragment;

/**
 * The courses of the user named by the "nickname" and "userid" extras.
 */
public class CourseListActivity extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no user to show, so the screen closes before building a title or
        // a fragment.
        if (bundle == null) {
            finish();
            return;
        }

        setTitleBarStyle(R.drawable.titlebar_back_btn_selector,
                getString(R.string.user_course_list, bundle.getString("nickname")), 0);

        CoursesListFragment fragment = new CoursesListFragment();
        fragment.setArguments(bundle);
        addContentView(fragment);
    }
}
