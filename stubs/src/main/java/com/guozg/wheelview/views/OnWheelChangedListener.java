// Stand-in for the wheel-view library's change listener: told when a WheelView's current item changes.
package com.guozg.wheelview.views;

/**
 * Told when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
