/*
 * Runnable that replaces the loading screen with the login screen. It starts LoginActivity and
 * then finishes the loading activity so it leaves the back stack.
 */
package unnamed;

import android.content.Intent;

import net.sydetia.app.android.ui.LoadingActivity;
import net.sydetia.app.android.ui.LoginActivity;

public class LoadingRedirectTask implements Runnable {

	final LoadingActivity activity;

	public LoadingRedirectTask(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
