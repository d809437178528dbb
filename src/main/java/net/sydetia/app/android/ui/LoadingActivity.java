/*
 * Splash screen that tries to log in with the nickname and password saved in user preferences. If
 * either value is empty, it waits 500 ms on the main thread and then runs a LoadingRedirectTask.
 * Otherwise it sends a LoginRequest whose success and error callbacks both receive this activity.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import net.sydetia.app.R;

import unnamed.LoadingLoginCallback;
import unnamed.LoadingErrorCallback;
import unnamed.LoadingRedirectTask;
import unnamed.PreferenceStore;
import unnamed.LoginRequest;
import unnamed.UserSession;

public class LoadingActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		initViews();
		
		loginBySavedData();
	}

	private void initViews() {

	}

	@Override
	protected void initSpecialView() {
		
	}
	
	private void loginBySavedData() {
		PreferenceStore pst = PreferenceStore.getInstance(this,
				UserSession.USER_PREFS);
		String nickName = pst.getString(UserSession.KEY_NICKNAME);
		String password = pst.getString(UserSession.KEY_PASSWORD);
		// TextUtils.isEmpty is true for null or empty, so a missing nickname or password skips the
		// network login entirely.
		if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(password)) {
			// The 500 ms delay keeps the splash layout on screen briefly before the redirect task
			// runs.
			new Handler().postDelayed(new LoadingRedirectTask(this), 500);
			return;
		}
		
		LoginRequest loginRequest = new LoginRequest(this);
		loginRequest.setLogin(nickName);
		loginRequest.setPassword(password);
		loginRequest.send(new LoadingLoginCallback(this), new LoadingErrorCallback(this));
	}
}
