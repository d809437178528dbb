/*
 * Handles the registration reply. The username given at construction is used for the welcome text.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.RegisterActivity;
import net.sydetia.app.service.model.response.BaseResponse;

public class RegisterSuccessCallback implements
		ResponseListener<BaseResponse> {

	final RegisterActivity activity;
	final String username;
	
	public RegisterSuccessCallback(RegisterActivity activity, String username) {
		this.activity = activity;
		this.username = username;
	}

	@Override
	public void onResponse(BaseResponse response) {
		activity.progressbar_ll.setVisibility(View.GONE);
		// Status 0 shows the welcome toast and closes the form. Any other status shows the
		// server's message and keeps the form open for another try. The overlay is hidden first
		// either way.
		if (response.status == 0) {
			// register success
			ToastUtil.showShort(activity, activity.getResources().getString(R.string.welcome_register, username));
			activity.finish();
		} else {
			// register fail
			ToastUtil.showShort(activity, activity.getResources().getString(R.string.register_fail, response.message));
		}
	}
	
}
