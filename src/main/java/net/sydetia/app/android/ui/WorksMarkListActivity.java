/*
 * Shows a WorksMarkListFragment titled with the "coursename" extra, or the mark-list default
 * string. Unlike the similar screens, missing extras do not end the activity, and the fragment is
 * added in every case.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.WorksMarkListFragment;

public class WorksMarkListActivity extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        String value = getResources().getString(R.string.course_work_mark_title);
        // The null check avoids calling getString on a missing bundle. A bundle without the key
        // also yields the default.
        setTitleBarStyle(R.drawable.titlebar_back_btn_selector, bundle == null ? value :
            bundle.getString("coursename", value), 0);

        WorksMarkListFragment fragment = new WorksMarkListFragment();
        addContentView(fragment);
        initViews();
    }

    private void initViews() {

    }

    @Override
    protected void initSpecialView() {

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        default:
            break;
        }

        // Every click is passed on to the base class.
        super.onClick(v);
    }
}
