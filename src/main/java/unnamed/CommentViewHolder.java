package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.CommentListAdapter;

/**
 * Convenience class for a CommentListAdapter item
 */
public class CommentViewHolder {

	public ImageView avatar;
	public TextView time;
	public TextView description;
	public TextView userName;

	final CommentListAdapter adapter;

	/**
	 * Its adapter creates one holder per row.
	 */
	public CommentViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

}
