package unnamed;

import android.widget.TextView;

import net.sydetia.app.android.ui.adapter.CourseNoticeListAdapter;

public class CourseNoticeViewHolder {

	public TextView title;

	final CourseNoticeListAdapter adapter;

	/**
	 * Its adapter creates one holder per row.
	 */
	public CourseNoticeViewHolder(CourseNoticeListAdapter adapter) {
		this.adapter = adapter;
	}

}
