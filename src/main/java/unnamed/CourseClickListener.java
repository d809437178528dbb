/*
 * Click handler for a course row. It starts the course info screen and passes the row's
 * CourseDetailMessage as the "courseinfo" extra. The adapter only supplies the Context used to
 * build and start the Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.CourseInfoActivity;
import net.sydetia.app.android.ui.adapter.CoursesListAdapter;
import net.sydetia.app.service.model.entity.CourseDetailMessage;

public class CourseClickListener implements View.OnClickListener {

	final CoursesListAdapter adapter;
	/**
	 * This is fixed at construction, so a recycled row needs a new listener to open its current
	 * course.
	 */
	final CourseDetailMessage message;

	public CourseClickListener(CoursesListAdapter adapter,
			CourseDetailMessage message) {
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(CoursesListAdapter.getContext(adapter), CourseInfoActivity.class);
		intent.putExtra("courseinfo", message);
		CoursesListAdapter.getContext(adapter).startActivity(intent);
	}

}
