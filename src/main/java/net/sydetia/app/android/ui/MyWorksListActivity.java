/*
 * Shows a WorksMarkListFragment under a title bar with back and more icons. The right button opens
 * a CourseCreateDialog that an outside touch dismisses. Only the other clicks reach the parent
 * handler.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.view.View;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.fragment.WorksMarkListFragment;

import unnamed.CourseCreateDialog;

public class MyWorksListActivity extends SwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarStyle(R.drawable.titlebar_back_btn_selector, getResources().getString(R.string.my_work_list), R.drawable.titlebar_more_btn_selector);
		addContentView(new WorksMarkListFragment());
		initViews();
	}
	
	private void initViews() {

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.top_right_btn:
			// The dialog is created with this activity and the value 2.
			CourseCreateDialog menuDialog = new CourseCreateDialog(this, 2);
            menuDialog.setCanceledOnTouchOutside(true);
            menuDialog.show();
			break;
		default:
			// The right-button click is not forwarded to the parent; every other click is.
			super.onClick(v);
			break;
		}

	
	}

	@Override
	protected void initSpecialView() {
		
	}
}
