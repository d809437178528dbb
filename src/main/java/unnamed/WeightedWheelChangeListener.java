/*
 * Refills the city wheel with the newly selected province's cities and moves it back to the first
 * city, so the index from the previous province is not kept.
 */
package unnamed;

import com.guozg.wheelview.views.ArrayWheelAdapter;
import com.guozg.wheelview.views.OnWheelChangedListener;
import com.guozg.wheelview.views.WheelView;

class WeightedWheelChangeListener implements OnWheelChangedListener {
	final ProvinceCityWeightedDialog owner;
	final WheelView cityView;

	WeightedWheelChangeListener(ProvinceCityWeightedDialog owner,
			WheelView cityView) {
		this.owner = owner;
		this.cityView = cityView;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		cityView.setAdapter(new ArrayWheelAdapter<>(RegionTable.citiesOf(newValue)));
		cityView.setCurrentItem(0);
	}
}
