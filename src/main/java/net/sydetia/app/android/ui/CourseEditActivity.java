/*
 * Hosts a course-editing screen inside a swipe-back activity. onCreate sets a title bar with
 * cancel, title and finish labels and fills the content area with a CourseCreateFragment. It then
 * limits the dismiss swipe to the top edge; every click falls through unchanged to the parent
 * handler.
 */
package net.sydetia.app.android.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.CourseCreateFragment;

public class CourseEditActivity extends SwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Resources res = getResources();
		setTitleBarStyle(res.getString(R.string.cancel), res.getString(R.string.course_edit), res.getString(R.string.finish));
		
		addContentView(new CourseCreateFragment());
		
		initViews();
		
		// Only the top edge starts the swipe-back gesture, so the side edges do not dismiss this
		// screen.
		getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_TOP);
	}
	
	private void initViews() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
		super.onClick(v);
	}

	@Override
	protected void initSpecialView() {
		
	}
}
