/*
 * Handles the login reply for the login form. The progress overlay is hidden first, so it goes
 * away for both outcomes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.LoginActivity;
import net.sydetia.app.service.model.response.UserLoginResponse;

public class LoginSuccessCallback implements ResponseListener<UserLoginResponse> {

	final LoginActivity activity;

	public LoginSuccessCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(UserLoginResponse response) {
		activity.progressbar_ll.setVisibility(View.GONE);
		// Status 0 saves the user to UserSession and the form's own data before the welcome toast
		// and the move to the home screen.
		if (response.status == 0) {
			// login success
			UserSession.saveLoginUser(response);

			activity.saveData();

			ToastUtil.showShort(activity, activity.getResources().getString(R.string.welcome_login, UserSession.getNickname()));

			Intent mintent = new Intent(activity, HomeActivity.class);
			// CLEAR_TOP closes any activities above an existing home screen in the task instead of
			// stacking another one on top.
			mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(mintent);
			activity.finish();
		} else {
			// login fail
			ToastUtil.showShort(activity, activity.getResources().getString(R.string.login_fail, response.message));
		}
	}

}
