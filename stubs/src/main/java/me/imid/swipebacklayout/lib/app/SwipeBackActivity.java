// Stand-in for the SwipeBackLayout library's SwipeBackActivity: a screen that a swipe in from the tracked edge closes.
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import net.sydetia.app.android.ui.BaseFragmentActivity;

public abstract class SwipeBackActivity extends BaseFragmentActivity {

	private SwipeBackLayout mSwipeBackLayout;

	public SwipeBackLayout getSwipeBackLayout() {
		if (null == mSwipeBackLayout) {
			mSwipeBackLayout = new SwipeBackLayout(this);
		}
		return mSwipeBackLayout;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Touches are read here, where the library instead wraps the window content in a dragging
		// layout.
		if (getSwipeBackLayout().onTouch(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
