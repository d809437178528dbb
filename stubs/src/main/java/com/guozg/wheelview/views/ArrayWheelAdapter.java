// Stand-in for the wheel-view library's array adapter: the items a WheelView shows.
package com.guozg.wheelview.views;

/**
 * The items a WheelView shows, from an array. The length, when given, is the width of the wheel in
 * characters; without it the wheel takes its width from its items.
 */
public class ArrayWheelAdapter<T> {
	private final T[] items;
	public final int length;

	public ArrayWheelAdapter(T[] items) {
		this(items, -1);
	}

	public ArrayWheelAdapter(T[] items, int length) {
		this.items = items;
		this.length = length;
	}

	public int getItemsCount() {
		return items.length;
	}

	public String getItem(int index) {
		return String.valueOf(items[index]);
	}
}
