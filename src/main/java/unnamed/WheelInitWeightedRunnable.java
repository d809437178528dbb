/*
 * Moves both wheels of the weighted dialog to its default value once, after layout. The province
 * is the first name the default starts with, or index 0. The city is the one where province plus
 * city equals the default; for example, default "XY" matches province "X" and city "Y". An empty
 * default leaves both wheels untouched.
 */
package unnamed;

import android.text.TextUtils;

import com.guozg.wheelview.views.ArrayWheelAdapter;
import com.guozg.wheelview.views.WheelView;

class WheelInitWeightedRunnable implements Runnable {
	final ProvinceCityWeightedDialog owner;
	final WheelView provinceView;
	final WheelView cityView;

	WheelInitWeightedRunnable(ProvinceCityWeightedDialog owner,
			WheelView provinceView, WheelView cityView) {
		this.owner = owner;
		this.provinceView = provinceView;
		this.cityView = cityView;
	}

	@Override
	public void run() {
		int index = 0;
		if (!TextUtils.isEmpty(owner.defaultValue)) {
			// find province
			for (int i = 0; i < RegionTable.provinceNames.length; i++) {
				if (owner.defaultValue.startsWith(RegionTable.provinceNames[i])) {
					index = i;
					break;
				}
			}

			// find city
			int j = 0;
			final String[] items = RegionTable.citiesOf(index);
			for (int i = 0; i < items.length; i++) {
				if (owner.defaultValue
						.equals(RegionTable.provinceNames[index] + items[i])) {
					j = i;
					break;
				}
			}
			provinceView.setCurrentItem(index, true);
			cityView.setAdapter(new ArrayWheelAdapter<>(
					RegionTable.citiesOf(index)));
			// Unlike WheelInitRunnable, this selects the city immediately, with an adapter built
			// without the second argument.
			cityView.setCurrentItem(j, true);
		}
	}
}
