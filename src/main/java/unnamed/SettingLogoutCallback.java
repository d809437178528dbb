/*
 * Logout response listener bound to the settings screen. onResponse ignores the reply, so a logout
 * result changes no screen state.
 */
package unnamed;

import net.sydetia.app.android.ui.SettingActivity;
import net.sydetia.app.service.model.response.UserLogoutResponse;

public class SettingLogoutCallback implements ResponseListener<UserLogoutResponse> {

	final SettingActivity activity;

	public SettingLogoutCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(UserLogoutResponse response) {
	}

}
