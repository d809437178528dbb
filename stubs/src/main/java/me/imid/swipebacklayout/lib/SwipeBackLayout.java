// Stand-in for the SwipeBackLayout library's SwipeBackLayout: keeps which screen edge is tracked and finishes the screen on a swipe in from it.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * Watches the touches its activity hands on. A finger that goes down within the edge size of a
 * tracked edge and lifts after moving inward by a third of the screen finishes the activity.
 */
public class SwipeBackLayout {
	/** Edge flags, one bit an edge; they can be or-ed together. */
	public static final int EDGE_LEFT = 1;
	public static final int EDGE_RIGHT = 2;
	public static final int EDGE_TOP = 4;
	public static final int EDGE_BOTTOM = 8;

	private final Activity activity;
	private int edgeFlags = EDGE_LEFT;
	private int edgeSize;
	private boolean enabled = true;

	/** The edge the current touch started at, or 0 when none is tracked. */
	private int trackedEdge;
	private float downX;
	private float downY;

	public SwipeBackLayout(Activity activity) {
		this.activity = activity;
		edgeSize = (int) (20 * activity.getResources().getDisplayMetrics().density);
	}

	/** Sets the edges a swipe may start from. */
	public void setEdgeTrackingEnabled(int edgeFlags) {
		this.edgeFlags = edgeFlags;
	}

	/** Sets how far from the edge, in pixels, a swipe may start. */
	public void setEdgeSize(int edgeSizePx) {
		this.edgeSize = edgeSizePx;
	}

	/** Turns the swipe on or off. */
	public void setEnableGesture(boolean enabled) {
		this.enabled = enabled;
		trackedEdge = 0;
	}

	/** Returns true when the event ended a swipe back and the activity is finishing. */
	public boolean onTouch(MotionEvent ev) {
		View root = activity.getWindow().getDecorView();
		int w = root.getWidth();
		int h = root.getHeight();
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			trackedEdge = 0;
			if (!enabled) {
				break;
			}
			if ((edgeFlags & EDGE_LEFT) != 0 && x <= edgeSize) {
				trackedEdge = EDGE_LEFT;
			} else if ((edgeFlags & EDGE_RIGHT) != 0 && x >= w - edgeSize) {
				trackedEdge = EDGE_RIGHT;
			} else if ((edgeFlags & EDGE_TOP) != 0 && y <= edgeSize) {
				trackedEdge = EDGE_TOP;
			} else if ((edgeFlags & EDGE_BOTTOM) != 0 && y >= h - edgeSize) {
				trackedEdge = EDGE_BOTTOM;
			}
			break;
		case MotionEvent.ACTION_UP:
			int edge = trackedEdge;
			trackedEdge = 0;
			if (edge == 0 || !enabled) {
				break;
			}
			boolean far;
			if (edge == EDGE_LEFT) {
				// Only the distance at the lift counts, and the page does not follow the finger,
				// where the library drags the content along and also closes on a fast fling.
				far = x - downX > w / 3f;
			} else if (edge == EDGE_RIGHT) {
				far = downX - x > w / 3f;
			} else if (edge == EDGE_TOP) {
				far = y - downY > h / 3f;
			} else {
				far = downY - y > h / 3f;
			}
			if (far) {
				// Finishes at once with no slide-out, where the library scrolls the page off
				// screen first.
				activity.finish();
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			trackedEdge = 0;
			break;
		default:
			break;
		}
		return false;
	}
}
