/*
 * Handles the reply to a password change. It keeps the new password given at construction so the
 * password is stored only after the server accepts it.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.ModifyPWActivity;
import net.sydetia.app.service.model.response.BaseResponse;

public class ModifyPasswordCallback implements ResponseListener<BaseResponse> {

	final ModifyPWActivity activity;
	final String newPassword;

	public ModifyPasswordCallback(ModifyPWActivity activity, String newPassword) {
		this.activity = activity;
		this.newPassword = newPassword;
	}

	@Override
	public void onResponse(BaseResponse response) {
		// Status 0 saves the password and closes the screen. Otherwise the server message is shown
		// and the form stays open. The overlay is hidden either way.
		if (response.status == 0) {
			ToastUtil.showShort(activity, R.string.edit_success);
			UserSession.savePassword(activity, newPassword);
			activity.finish();
		} else {
			ToastUtil.showShort(activity, response.message);
		}
		activity.progressbar_ll.setVisibility(View.GONE);
	}

}
