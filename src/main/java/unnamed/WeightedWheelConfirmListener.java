package unnamed;

import android.view.View;

import com.guozg.wheelview.views.WheelView;

class WeightedWheelConfirmListener implements View.OnClickListener {
	final ProvinceCityWeightedDialog owner;
	final WheelView view;
	final WheelView secondView;

	WeightedWheelConfirmListener(ProvinceCityWeightedDialog owner,
			WheelView view, WheelView secondView) {
		this.owner = owner;
		this.view = view;
		this.secondView = secondView;
	}

	@Override
	public void onClick(View v) {
		final int index = view.getCurrentItem();
		final String[] selections = new String[2];
		selections[0] = RegionTable.provinceNames[index];
		selections[1] = RegionTable.citiesOf(index)[secondView.getCurrentItem()];
		if (owner.listener != null) {
			owner.listener.onSelected(selections);
		}
		owner.dismiss();
	}
}
