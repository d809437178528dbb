/*
 * Error listener for the registration form. It hides the progress overlay and shows the
 * register_fail text filled with the error's message, and it leaves the form open.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.RegisterActivity;

public class RegisterErrorCallback implements ErrorListener {

	final RegisterActivity activity;

	public RegisterErrorCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		// register fail
		activity.progressbar_ll.setVisibility(View.GONE);
		ToastUtil.showShort(activity, activity.getResources().getString(R.string.register_fail, error.getMessage()));
	}

}
