/*
 * Click handler for a user's watch toggle. It flips the message's watched flag, shows the new
 * state as the watch view's selection, and sends a watch or unwatch request for the user id.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.android.ui.adapter.UserListAdapter;
import net.sydetia.app.service.model.entity.UserLoginMessage;

public class WatchClickListener implements View.OnClickListener {

	final UserListAdapter adapter;
	final UserLoginMessage message;
	final UserViewHolder holder;

	public WatchClickListener(UserListAdapter adapter, UserLoginMessage message, UserViewHolder holder) {
		this.adapter = adapter;
		this.message = message;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// The flag is flipped first, so the branch below sends the request for the new state:
		// going from unwatched to watched calls watchUser.
		message.iswatched = !message.iswatched;
		if (message.iswatched) {
			holder.watchView.setSelected(true);
			new UserWatchService().watchUser(message.id);
		} else {
			holder.watchView.setSelected(false);
			new UserWatchService().unwatchUser(message.id);
		}
	}

}
