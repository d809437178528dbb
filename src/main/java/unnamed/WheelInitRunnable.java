package unnamed;

import android.text.TextUtils;

import com.guozg.wheelview.views.WheelView;

class WheelInitRunnable implements Runnable {
	final ProvinceCityDialog owner;
	final WheelView view;
	final WheelView secondView;

	WheelInitRunnable(ProvinceCityDialog owner, WheelView view,
			WheelView secondView) {
		this.owner = owner;
		this.view = view;
		this.secondView = secondView;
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
			view.setCurrentItem(index, true);
			secondView.setViewAdapter(new ArrayWheelAdapter<>(
					RegionTable.citiesOf(index), 4));
			secondView.postDelayed(new DelayedSelectRunnable(this, j), 401);
		}
	}
}
