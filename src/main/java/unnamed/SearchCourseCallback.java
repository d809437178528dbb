/*
 * Shows course search results on the search screen. The list adapter is created lazily on the
 * first successful reply.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.SearchCourseActivity;
import net.sydetia.app.android.ui.adapter.CoursesListAdapter;
import net.sydetia.app.service.model.response.CoursesListResponse;

public class SearchCourseCallback implements ResponseListener<CoursesListResponse> {

	final SearchCourseActivity activity;

	public SearchCourseCallback(SearchCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(CoursesListResponse response) {
		if (response.status == 0) {
			// The adapter is built and attached only once, and the list is made visible at that
			// point. Later searches reuse the same adapter.
			if (activity.mAdapter == null) {
				activity.mAdapter = new CoursesListAdapter(activity);
				activity.mListView.setAdapter(activity.mAdapter);
				activity.mListView.setVisibility(View.VISIBLE);
			}
			// An empty result shows the search_null toast and leaves the previous list in place
			// rather than clearing it.
			if (response.getSize() > 0) {
				activity.mAdapter.setCourseList(response);
			} else {
				ToastUtil.showShort(activity, R.string.search_null);
			}
		} else {
			ToastUtil.showShort(activity, response.message);
		}
		activity.progressbar_ll.setVisibility(View.GONE);
	}

}
