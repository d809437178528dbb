// Stand-in for the wheel-view library's change listener: told when a WheelView's current item changes.
package unnamed;

import com.guozg.wheelview.views.WheelView;

/**
 * Told when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
