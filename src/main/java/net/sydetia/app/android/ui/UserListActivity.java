/*
 * Hosts a UserWatchListFragment and hands it the launching intent's extras as its arguments. It
 * ends at once when there are none. The title comes from the "title" extra and falls back to the
 * detail string.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.UserWatchListFragment;

public class UserListActivity extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            // The return keeps the fragment from being added after finish.
            return;
        }

        setTitleBarStyle(R.drawable.titlebar_back_btn_selector,
                bundle.getString("title", getResources().getString(R.string.detail)), 0);

        UserWatchListFragment fragment = new UserWatchListFragment();
        // The fragment gets the same bundle, so any keys the caller sets reach it unchanged.
        fragment.setArguments(bundle);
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
