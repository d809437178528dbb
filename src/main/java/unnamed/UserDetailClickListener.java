/*
 * Click handler for a user row. It opens the user detail screen and passes the row's
 * UserLoginMessage as the "usermessage" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.UserDetailActivity;
import net.sydetia.app.android.ui.adapter.UserListAdapter;
import net.sydetia.app.service.model.entity.UserLoginMessage;

public class UserDetailClickListener implements View.OnClickListener {

	final UserListAdapter adapter;
	final UserLoginMessage message;

	public UserDetailClickListener(UserListAdapter adapter,
			UserLoginMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(UserListAdapter.getContext(adapter), UserDetailActivity.class);
		intent.putExtra("usermessage", message);
		// FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the adapter's Context is not an
		// Activity.
		UserListAdapter.getContext(adapter).startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		
	}

}
