/*
 * Error listener for the login form. It hides the progress overlay and shows the login_fail text
 * filled with the error's message, and it leaves the form open for another try.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.LoginActivity;

public class LoginErrorCallback implements ErrorListener {

	final LoginActivity activity;

	public LoginErrorCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		// login fail
		activity.progressbar_ll.setVisibility(View.GONE);
		ToastUtil.showShort(activity, activity.getResources().getString(R.string.login_fail, error.getMessage()));
	}

}
