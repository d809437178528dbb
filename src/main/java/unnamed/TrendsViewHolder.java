/*
 * Holds the icon, count, title, time and message views of one TrendsListAdapter row, along with
 * the adapter that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.TrendsListAdapter;

public class TrendsViewHolder {

	public ImageView icon;
	public TextView count;
	public TextView title;
	public TextView time;
	public TextView message;

	final TrendsListAdapter adapter;

	/**
	 * Its adapter creates one holder per row.
	 */
	public TrendsViewHolder(TrendsListAdapter adapter) {
		this.adapter = adapter;
	}

}
