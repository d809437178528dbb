package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.sydetia.app.android.ui.adapter.CoursesListAdapter;

/**
 * Convenience class for a CoursesListAdapter item
 */
public class CourseViewHolder {

	public NetworkImageView logo;
	public TextView count;
	public TextView teacher;
	public TextView info;
	public TextView courseName;
	public ImageView icon;

	final CoursesListAdapter adapter;

	/**
	 * Its adapter creates one holder per course row.
	 */
	public CourseViewHolder(CoursesListAdapter adapter) {
		this.adapter = adapter;
	}

}
