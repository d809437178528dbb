/*
 * Province and city picker like ProvinceCityDialog, but the wheels sit directly in the row with
 * weights 0.4 and 0.6. The city wheel uses ArrayWheelAdapter's one-argument constructor. Its
 * change, confirm and init helpers are the Weighted variants, and these select the city right away
 * instead of after a delay.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.guozg.wheelview.views.ArrayWheelAdapter;
import com.guozg.wheelview.views.WheelView;

public class ProvinceCityWeightedDialog extends WheelDialogBase {
	/**
	 * This is set after the base constructor calls initContent, so only the posted
	 * WheelInitWeightedRunnable reads it.
	 */
	String defaultValue;

	public ProvinceCityWeightedDialog(Context context,
			OnSelectedListener listener, String value) {
		super(context, listener);
		defaultValue = value;
	}

	@Override
	public void initContent(Context context) {
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);

		WheelView pv = new WheelView(context);
		pv.setVisibleItems(5);
		pv.setCyclic(false);
		pv.setAdapter(new ArrayWheelAdapter<String>(RegionTable.provinceNames, 4));

		WheelView cv = new WheelView(context);
		cv.setVisibleItems(5);
		cv.setCyclic(false);
		cv.setAdapter(new ArrayWheelAdapter<>(RegionTable.citiesOf(0)));

		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.4f);
		leftParams.gravity = Gravity.LEFT;
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f);
		rightParams.gravity = Gravity.RIGHT;
		contentLayout.addView(pv, leftParams);
		contentLayout.addView(cv, rightParams);

		contentLayout.post(new WheelInitWeightedRunnable(this, pv, cv));
		pv.addChangingListener(new WeightedWheelChangeListener(this, cv));
		confirmButton.setOnClickListener(new WeightedWheelConfirmListener(this,
				pv, cv));
	}

}
