/*
 * Settings screen with four entries. Three entries open the change-password, feedback and about
 * screens. The fourth sends a logout request carrying the current token, then at once clears the
 * stored credentials, finishes with RESULT_OK and opens the login screen. Results of the request
 * go to callbacks built with this activity.
 */
package net.sydetia.app.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;

import unnamed.LogoutRequest;
import unnamed.SettingErrorCallback;
import unnamed.SettingLogoutCallback;
import unnamed.UserSession;

/**
 * 设置
 */
public class SettingActivity extends SwipeBackActivity {
    private RelativeLayout  setting_modifypw_rl;// 修改密码
    private RelativeLayout  setting_feedback_rl;
    private RelativeLayout  setting_about_rl;

    private TextView  setting_loginout_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the title bar is styled before the content is added, which is the reverse of the
        // order used in the search screens.
        setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.title_settings, 0);
        addContentView(R.layout.activity_setting);
        initViews();
    }

    private void initViews() {
        setting_modifypw_rl = (RelativeLayout)findViewById(R.id.setting_modifypw_rl);
        setting_feedback_rl = (RelativeLayout)findViewById(R.id.setting_feedback_rl);
        setting_about_rl = (RelativeLayout)findViewById(R.id.setting_about_rl);
        setting_loginout_tv = (TextView)findViewById(R.id.setting_loginout_tv);

        setting_modifypw_rl.setOnClickListener(this);
        setting_feedback_rl.setOnClickListener(this);
        setting_about_rl.setOnClickListener(this);
        // All four rows share this activity as listener and are told apart by id in onClick.
        setting_loginout_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.setting_modifypw_rl:
            startActivity(new Intent(this, ModifyPWActivity.class));
            break;
        case R.id.setting_feedback_rl:
            startActivity(new Intent(this, FeedbackActivity.class));
            break;
        case R.id.setting_about_rl:
            startActivity(new Intent(this, AboutActivity.class));
            break;
        case R.id.setting_loginout_tv:
            LogoutRequest logoutRequest = new LogoutRequest(getApplicationContext());
            // The token is read here, before logout clears the session, so the request still
            // carries it.
            logoutRequest.setToken(UserSession.getToken());
            logoutRequest.send(new SettingLogoutCallback(this), new SettingErrorCallback(this));
            // Runs right after send returns, without waiting for either callback.
            logout();
            break;
        default:
            // The base handler is reached only for ids not listed above, unlike the search
            // screens, which call it after every click.
            super.onClick(v);
            break;
        }
    }

    private void logout() {
        // The result is set before finish so the caller receives RESULT_OK. The login screen is
        // started from this activity as it finishes.
        UserSession.clearCredentials(this);
        setResult(RESULT_OK);
        finish();
        startActivity(new Intent(this,LoginActivity.class));
    }
}
