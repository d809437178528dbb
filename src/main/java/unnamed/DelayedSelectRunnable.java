/*
 * Scrolls the owning initializer's city wheel to a stored index, animated, when WheelInitRunnable
 * posts it after a delay.
 */
package unnamed;

class DelayedSelectRunnable implements Runnable {
	final WheelInitRunnable owner;
	final int index;

	DelayedSelectRunnable(WheelInitRunnable owner, int selectIndex) {
		this.owner = owner;
		this.index = selectIndex;
	}

	@Override
	public void run() {
		owner.cityView.setCurrentItem(index, true);
	}
}
