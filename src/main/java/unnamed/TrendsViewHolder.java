package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.TrendsListAdapter;

public class TrendsViewHolder {

	public ImageView icon;
	public TextView title;
	public TextView time;
	public TextView content;
	public TextView count;

	final TrendsListAdapter adapter;

	/**
	 * The constructor is private, so only this class can create a holder.
	 */
	private TrendsViewHolder(TrendsListAdapter adapter) {
		this.adapter = adapter;
	}

}
