/*
 * Error listener bound to the settings screen. onError takes no action, so errors change nothing
 * on screen.
 */
package unnamed;

import net.sydetia.app.android.ui.SettingActivity;

public class SettingErrorCallback implements ErrorListener {

	final SettingActivity activity;

	public SettingErrorCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
	}

}
