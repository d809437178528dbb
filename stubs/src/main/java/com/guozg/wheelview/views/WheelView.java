// Stand-in for the wheel-view library's WheelView: a short scrolling list of items, the current one highlighted; a tap picks one.
package com.guozg.wheelview.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling this list by hand never changes the current item: only a tap on a row or a call to
 * setCurrentItem does. Dragging the library's wheel does change the current item. The rows come
 * from the ArrayWheelAdapter through RowAdapter, and the current row is drawn in black on a pale
 * blue background.
 */
public class WheelView extends ListView {
	private final List<OnWheelChangedListener> listeners = new ArrayList<>();
	private final float textPx;
	private final int rowHeight;
	private ArrayWheelAdapter<?> items;
	private int visibleItems = 5;
	private int current;

	public WheelView(Context context) {
		super(context);
		textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics());
		rowHeight = (int) (textPx * 2.2f);
		setAdapter(new RowAdapter());
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setCurrentItem(position, true);
			}
		});
	}

	/** Sets how many rows show at once. */
	public void setVisibleItems(int visibleItems) {
		this.visibleItems = visibleItems;
		requestLayout();
	}

	/** The list runs from the first item to the last; a cyclic wheel (true) is not offered. */
	public void setCyclic(boolean cyclic) {
	}

	/** Shows these items; the current index stays, brought within the new items. */
	public void setAdapter(ArrayWheelAdapter<?> adapter) {
		items = adapter;
		int count = adapter.getItemsCount();
		current = Math.max(0, Math.min(current, count - 1));
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	/** Makes index the current item, scrolls it to the middle and tells the listeners of a change. */
	public void setCurrentItem(int index, boolean animated) {
		if (null == items || index < 0 || index >= items.getItemsCount()) {
			return;
		}
		int old = current;
		current = index;
		((BaseAdapter) getAdapter()).notifyDataSetChanged();
		int top = rowHeight * (visibleItems / 2);
		if (animated) {
			smoothScrollToPositionFromTop(index, top);
		} else {
			setSelectionFromTop(index, top);
		}
		if (old != index) {
			for (OnWheelChangedListener l : new ArrayList<>(listeners)) {
				l.onChanged(this, old, index);
			}
		}
	}

	/** Same as setCurrentItem(index, false). */
	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** The current item's index. */
	public int getCurrentItem() {
		return current;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		if (mode != MeasureSpec.EXACTLY && null != items) {
			float text = items.length * textPx;
			if (items.length <= 0) {
				Paint paint = new Paint();
				paint.setTextSize(textPx);
				for (int i = 0; i < items.getItemsCount(); i++) {
					text = Math.max(text, paint.measureText(items.getItem(i)));
				}
			}
			int want = (int) (text + textPx * 2);
			w = mode == MeasureSpec.AT_MOST ? Math.min(w, want) : want;
		}
		super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(rowHeight * visibleItems, MeasureSpec.EXACTLY));
	}

	private class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return null == items ? 0 : items.getItemsCount();
		}

		@Override
		public Object getItem(int position) {
			return items.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView tv = (TextView) convertView;
			if (null == tv) {
				tv = new TextView(parent.getContext());
				tv.setGravity(Gravity.CENTER);
				tv.setSingleLine(true);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPx);
				tv.setLayoutParams(new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
			}
			tv.setText(items.getItem(position));
			boolean selected = position == current;
			tv.setTextColor(selected ? Color.BLACK : Color.GRAY);
			tv.setBackgroundColor(selected ? Color.parseColor("#DDEEFF") : Color.TRANSPARENT);
			return tv;
		}
	}
}
