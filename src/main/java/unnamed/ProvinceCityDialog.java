/*
 * Province and city picker built on WheelDialogBase, with two wheels side by side in padded boxes
 * of equal weight. Turning the province wheel refills the city wheel through WheelChangeListener.
 * The confirm button reports both names through WheelConfirmListener. WheelInitRunnable later
 * scrolls both wheels to the default value.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.guozg.wheelview.views.ArrayWheelAdapter;
import com.guozg.wheelview.views.WheelView;

import net.sydetia.app.R;

public class ProvinceCityDialog extends WheelDialogBase {

	/**
	 * This is assigned only after the base constructor has already run initContent. It is
	 * therefore read by the posted WheelInitRunnable, not during layout.
	 */
	String defaultValue;

	public ProvinceCityDialog(Context context, OnSelectedListener listener,
			String value) {
		super(context, listener);
		defaultValue = value;
	}

	@Override
	public void initContent(Context context) {
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		int horizontalPadding = DpUtils.dp2px(context, 1);
		int verticalPadding = DpUtils.dp2px(context, 5);

		LinearLayout left = new LinearLayout(context);
		LinearLayout right = new LinearLayout(context);
		LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		WheelView pv = new WheelView(context);
		pv.setVisibleItems(5);
		pv.setCyclic(false);
		pv.setAdapter(new ArrayWheelAdapter<>(RegionTable.provinceNames, 4));
		left.addView(pv, wvParams);
		left.setBackgroundResource(R.drawable.rect_corner_login_ets_bg);
		left.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

		WheelView cv = new WheelView(context);
		cv.setVisibleItems(5);
		cv.setCyclic(false);
		// The city wheel starts with the cities at index 0, to match the province wheel's starting
		// position.
		cv.setAdapter(new ArrayWheelAdapter<>(RegionTable.citiesOf(0), 4));
		right.addView(cv, wvParams);
		right.setBackgroundResource(R.drawable.rect_corner_login_ets_bg);
		right.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
		contentLayout.addView(left, leftParams);
		contentLayout.addView(right, rightParams);

		// Posted rather than run now, because at this point the constructor has not yet assigned
		// defaultValue.
		contentLayout.post(new WheelInitRunnable(this, pv, cv));
		pv.addChangingListener(new WheelChangeListener(this, cv));
		confirmButton.setOnClickListener(new WheelConfirmListener(this, pv, cv));
	}

}
