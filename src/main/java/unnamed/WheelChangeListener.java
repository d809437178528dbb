/*
 * Replaces the city wheel's adapter with the chosen province's cities, using the same second
 * argument 4 as the dialog, and moves the selection back to the first city.
 */
package unnamed;

import com.guozg.wheelview.views.ArrayWheelAdapter;
import com.guozg.wheelview.views.OnWheelChangedListener;
import com.guozg.wheelview.views.WheelView;

class WheelChangeListener implements OnWheelChangedListener {
	final ProvinceCityDialog owner;
	final WheelView cityView;

	WheelChangeListener(ProvinceCityDialog owner, WheelView cityView) {
		this.owner = owner;
		this.cityView = cityView;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		cityView.setAdapter(new ArrayWheelAdapter<>(RegionTable.citiesOf(newValue),
				4));
		cityView.setCurrentItem(0);
	}
}
