/*
 * Shows a WorksDetailFragment under a title taken from the "worksname" extra, or the default
 * works-detail string. When there are no extras it styles the title bar with the default, finishes
 * and returns before adding the fragment.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.WorksDetailFragment;

public class WorksDetailActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        String defaultsValue = getResources().getString(R.string.course_work_detail);
        if (bundle == null) {
            finish();
            // Still runs after finish() because finish only schedules closing, so the title bar is
            // set once more before the screen goes.
            setTitleBarStyle(R.drawable.titlebar_back_btn_selector, defaultsValue, 0);
            return;
        }

        // A bundle without "worksname" also gets the default string.
        setTitleBarStyle(R.drawable.titlebar_back_btn_selector, bundle.getString("worksname", defaultsValue), 0);

        WorksDetailFragment fragment = new WorksDetailFragment();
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

        // No ids are handled here, so every click goes to the base class.
        super.onClick(v);
    }
}
