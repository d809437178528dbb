// Stand-in for the SwitchButton library's SwitchButton: an on/off control in layouts, toggled by a tap.
package me.xiaopan.android.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * A plain CheckBox with no sliding knob, unlike the library's drawn switch.
 */
public class SwitchButton extends CheckBox {

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
