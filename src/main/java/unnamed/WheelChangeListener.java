package unnamed;

import com.guozg.wheelview.views.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
	final ProvinceCityDialog owner;
	final WheelView view;

	WheelChangeListener(ProvinceCityDialog owner, WheelView view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		view.setViewAdapter(new ArrayWheelAdapter<>(RegionTable.citiesOf(newValue),
				4));
		view.setCurrentItem(0);
	}
}
