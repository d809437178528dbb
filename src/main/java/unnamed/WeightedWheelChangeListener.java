package unnamed;

import com.guozg.wheelview.views.WheelView;

class WeightedWheelChangeListener implements OnWheelChangedListener {
	final ProvinceCityWeightedDialog owner;
	final WheelView view;

	WeightedWheelChangeListener(ProvinceCityWeightedDialog owner,
			WheelView view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		view.setViewAdapter(new ArrayWheelAdapter<>(RegionTable.citiesOf(newValue)));
		view.setCurrentItem(0);
	}
}
