/*
 * Handles the login reply that arrives while the loading screen is shown, and picks the next
 * screen from the reply's status.
 */
package unnamed;

import android.content.Intent;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.LoadingActivity;
import net.sydetia.app.android.ui.LoginActivity;
import net.sydetia.app.service.model.response.UserLoginResponse;

public class LoadingLoginCallback implements ResponseListener<UserLoginResponse> {

	final LoadingActivity activity;

	public LoadingLoginCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(UserLoginResponse response) {
		// Status 0 is success. The reply is stored with saveLoginUser before the welcome text
		// reads the nickname back from UserSession.
		if (response.status == 0) {
			// login success
			UserSession.saveLoginUser(response);
			ToastUtil.showShort(activity, activity.getResources().getString(R.string.welcome_login, UserSession.getNickname()));

			activity.startActivity(new Intent(activity, HomeActivity.class));
			activity.finish();
		} else {
			// login fail
			ToastUtil.showShort(activity, activity.getResources().getString(R.string.login_fail, response.message));

			// Any nonzero status shows the server's message and falls back to the login screen.
			// Both branches finish the loading activity.
			activity.startActivity(new Intent(activity, LoginActivity.class));
			activity.finish();
		}
	}

}
