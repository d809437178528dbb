/*
 * Error listener for the loading screen. Any API error opens the login screen, then finishes the
 * loading activity so it leaves the back stack.
 */
package unnamed;

import android.content.Intent;

import net.sydetia.app.android.ui.LoadingActivity;
import net.sydetia.app.android.ui.LoginActivity;

public class LoadingErrorCallback implements ErrorListener {

	final LoadingActivity activity;

	public LoadingErrorCallback(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(ApiError error) {
		activity.startActivity(new Intent(activity, LoginActivity.class));
		activity.finish();
	}

}
