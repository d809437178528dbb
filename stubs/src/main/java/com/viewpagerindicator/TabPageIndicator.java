// Stand-in for the ViewPagerIndicator library's TabPageIndicator: a row of tabs, one a page of a ViewPager.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sydetia.app.android.ui.widget.BadgeView;

import unnamed.TabBadgeProvider;
import unnamed.TabIconProvider;

/**
 * Each tab shows the adapter's page title, under the icon of a TabIconProvider adapter, and a
 * BadgeView where a TabBadgeProvider adapter asks for one. A tap on a tab shows its page; the
 * selected tab follows the pager, and page changes reach the listener given here.
 */
public class TabPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
	private static final ColorStateList TAB_TEXT = new ColorStateList(
			new int[][] { { android.R.attr.state_selected }, {} },
			new int[] { Color.parseColor("#1E88E5"), Color.DKGRAY });

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;

	public TabPageIndicator(Context context) {
		this(context, null);
	}

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	/**
	 * Always rebuilds the tabs, even for the pager already bound, which the library skips.
	 */
	public void setViewPager(ViewPager view) {
		mViewPager = view;
		view.setOnPageChangeListener(this);
		removeAllViews();
		PagerAdapter adapter = view.getAdapter();
		// A pager with no adapter fails here with NullPointerException; the library checks first
		// and throws IllegalStateException.
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setTextColor(TAB_TEXT);
			tab.setText(adapter.getPageTitle(i));
			if (adapter instanceof TabIconProvider) {
				tab.setCompoundDrawablesWithIntrinsicBounds(0,
						((TabIconProvider) adapter).getIconResId(i), 0, 0);
			}
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(index);
				}
			});
			// Tabs share the width evenly in one row with no sideways scrolling, unlike the
			// library's scrolling indicator.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
			if (adapter instanceof TabBadgeProvider
					&& ((TabBadgeProvider) adapter).isBadgeVisible(i)) {
				// The badge wraps the tab in a frame that takes over the tab's weight.
				BadgeView badge = new BadgeView(getContext(), tab);
				tab.setLayoutParams(new FrameLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				int count = ((TabBadgeProvider) adapter).getBadgeCount(i);
				badge.setText(count > 0 ? String.valueOf(count) : "");
				badge.show();
			}
		}
		selectTab(view.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	public void setCurrentItem(int item) {
		// Before setViewPager this throws NullPointerException, where the library throws
		// IllegalStateException.
		mViewPager.setCurrentItem(item);
		selectTab(item);
	}

	private void selectTab(int item) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == item);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (null != mListener) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (null != mListener) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (null != mListener) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
