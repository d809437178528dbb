/*
 * Holds the avatar, group tag, name and watch views of one UserListAdapter row. WatchClickListener
 * sets the watch view's selected state through this holder.
 */
package unnamed;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.sydetia.app.android.ui.adapter.UserListAdapter;

public class UserViewHolder {

	public NetworkImageView avatar;
	public TextView groupTag;
	public TextView name;
	public TextView watchView;

	final UserListAdapter adapter;

	/**
	 * Its adapter creates one holder per row.
	 */
	public UserViewHolder(UserListAdapter adapter) {
		this.adapter = adapter;
	}

}
