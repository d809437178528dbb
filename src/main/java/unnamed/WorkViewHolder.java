/*
 * Holds the icon, title and description views of one WorkListAdapter row, along with the adapter
 * that created it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.WorkListAdapter;

public class WorkViewHolder {

	public ImageView icon;
	public TextView title;
	public TextView description;

	final WorkListAdapter adapter;

	/**
	 * Its adapter creates one holder per row.
	 */
	public WorkViewHolder(WorkListAdapter adapter) {
		this.adapter = adapter;
	}

}
