package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.CommentListAdapter;

/**
 * Convenience class for a CommentListAdapter item
 */
public class CommentViewHolder {

	public ImageView avatar;
	public TextView title;
	public TextView description;
	public TextView time;

	final CommentListAdapter adapter;

	/**
	 * The constructor is private, so only code inside this class can create a holder.
	 */
	private CommentViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

}
