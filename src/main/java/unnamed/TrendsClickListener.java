package unnamed;

import android.content.Intent;
import android.view.View;

import net.sydetia.app.android.ui.CommonUrlJumpActivity;
import net.sydetia.app.android.ui.CourseInfoActivity;
import net.sydetia.app.android.ui.WorksMarkListActivity;
import net.sydetia.app.android.ui.adapter.TrendsListAdapter;

public class TrendsClickListener implements View.OnClickListener {

	final TrendsListAdapter adapter;
	/**
	 * Fixed when the listener is built. A recycled row needs a new listener that matches its new
	 * row.
	 */
	final int category;

	public TrendsClickListener(TrendsListAdapter adapter, int category) {
		this.adapter = adapter;
		this.category = category;
	}

	@Override
	public void onClick(View v) {
		// The row's category picks the target: 0 opens the work mark list, 1 the course info screen
		// and 2 a web page. Other rows do nothing.
		if (category == 0) {
			Intent intent = new Intent(TrendsListAdapter.getContext(adapter), WorksMarkListActivity.class);
			TrendsListAdapter.getContext(adapter).startActivity(intent);
		} else if (1 == category) {
			Intent intent = new Intent(TrendsListAdapter.getContext(adapter), CourseInfoActivity.class);
			intent.putExtra(CourseInfoActivity.STR_COURSE_INFO_TAB_KEY, CourseInfoActivity.INT_COURSE_INFO_TAB_NOTICE);
			TrendsListAdapter.getContext(adapter).startActivity(intent);
		} else if (2 == category) {
			Intent intent = new Intent(TrendsListAdapter.getContext(adapter), CommonUrlJumpActivity.class);
			intent.putExtra("jump_url", UserSession.getFeedbackUrl(12));
			TrendsListAdapter.getContext(adapter).startActivity(intent);
		}
	}

}
