/*
 * Shows the app's version name and lets the user start an upgrade check. onCreate sets the title
 * bar and inflates the layout, then initViews binds the views and fills in the version text. A tap
 * on the update button reaches onClick, which calls checkUpgrade; every other click goes to the
 * superclass handler. checkUpgrade starts the check and then reveals the progress view, which it
 * also passes to the error handler.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;

import unnamed.ErrorHandlerFactory;
import unnamed.UpgradeCallback;
import unnamed.UpgradeChecker;
import unnamed.VersionUtils;

public class AboutActivity extends SwipeBackActivity {

    private TextView about_version_tv;

    private Button about_update_btn;

    public View progressbar_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarStyle(
            R.drawable.titlebar_back_btn_selector,
            R.string.about_sydetia,
            0);

        addContentView(R.layout.activity_about);
        // Must come after addContentView, because findViewById can only find views once the about
        // layout has been inflated into the content area.
        initViews();
    }

    private void initViews() {
        progressbar_ll = findViewById(R.id.progressbar_ll);

        about_update_btn = (Button) findViewById(R.id.about_update_btn);

        about_version_tv = (TextView) findViewById(R.id.about_version_tv);

        // The activity itself is the listener, so taps arrive in onClick below.
        about_update_btn.setOnClickListener(this);

        about_version_tv.setText(getResources().getString(R.string.sydetia_version,VersionUtils.getVersionName(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.about_update_btn:
                checkUpgrade();
                break;

            default:
                // Ids not handled here, such as the title bar buttons, go to the superclass.
                super.onClick(v);
                break;
        }
    }

    private void checkUpgrade() {
        (new UpgradeChecker(this)).check(new UpgradeCallback(this), ErrorHandlerFactory.createErrorHandler(progressbar_ll, true));
        // The check is started before the progress view is shown.
        progressbar_ll.setVisibility(View.VISIBLE);
    }

}
