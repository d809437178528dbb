package unnamed;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.sydetia.app.android.ui.adapter.UserListAdapter;

public class UserViewHolder {

	public NetworkImageView avatar;
	public TextView name;
	public TextView location;
	public TextView watchView;

	final UserListAdapter adapter;

	/**
	 * The constructor is private, so only this class can create a holder.
	 */
	private UserViewHolder(UserListAdapter adapter) {
		this.adapter = adapter;
	}

}
