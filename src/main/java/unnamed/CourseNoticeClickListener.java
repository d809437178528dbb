/*
 * Click handler for a course notice row that starts the notice detail screen from the adapter's
 * Context. It adds no extras, so the screen is not told which notice was tapped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.CourseNoticeDetailActivity;
import net.sydetia.app.android.ui.adapter.CourseNoticeListAdapter;

public class CourseNoticeClickListener implements View.OnClickListener {

	final CourseNoticeListAdapter adapter;

	public CourseNoticeClickListener(CourseNoticeListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Context context = CourseNoticeListAdapter.getContext(adapter);
		context.startActivity(new Intent(context, CourseNoticeDetailActivity.class));
	}

}
