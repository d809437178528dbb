package unnamed;

import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.CourseNoticeListAdapter;

public class CourseNoticeViewHolder {

	public TextView title;

	final CourseNoticeListAdapter adapter;

	/**
	 * The constructor is private, so only code inside this class can create a holder.
	 */
	private CourseNoticeViewHolder(CourseNoticeListAdapter adapter) {
		this.adapter = adapter;
	}

}
