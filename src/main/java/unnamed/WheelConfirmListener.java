/*
 * On confirm, takes the province index, looks up its name and the current city in that province's
 * list, passes {province, city} to the dialog's listener if set, and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.guozg.wheelview.views.WheelView;

class WheelConfirmListener implements View.OnClickListener {
	final ProvinceCityDialog owner;
	final WheelView provinceView;
	final WheelView cityView;

	WheelConfirmListener(ProvinceCityDialog owner, WheelView provinceView,
			WheelView cityView) {
		this.owner = owner;
		this.provinceView = provinceView;
		this.cityView = cityView;
	}

	@Override
	public void onClick(View v) {
		final int index = provinceView.getCurrentItem();
		final String[] selections = new String[2];
		selections[0] = RegionTable.provinceNames[index];
		selections[1] = RegionTable.citiesOf(index)[cityView.getCurrentItem()];
		if (owner.listener != null) {
			owner.listener.onSelected(selections);
		}
		owner.dismiss();
	}
}
