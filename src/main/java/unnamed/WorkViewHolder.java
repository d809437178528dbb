package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.WorkListAdapter;

public class WorkViewHolder {

	public ImageView icon;
	public TextView title;
	public TextView time;

	final WorkListAdapter adapter;

	/**
	 * The constructor is private, so only this class can create a holder.
	 */
	private WorkViewHolder(WorkListAdapter adapter) {
		this.adapter = adapter;
	}

}
