/*
 * Shows a CourseNoticeDetailFragment under a title bar with a back icon, the notice-detail title
 * and no right-hand icon (0). All clicks go straight to the parent handler.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.CourseNoticeDetailFragment;

public class CourseNoticeDetailActivity extends SwipeBackActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The trailing 0 passes no drawable for the right side of the title bar.
		setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.course_notice_detail, 0);
		addContentView(new CourseNoticeDetailFragment());
		
		initViews();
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
