/*
 * A ListView that pages its data. It listens to its own scroll events, asks a ScrollListener
 * whether more data exists while the last row is on screen, and calls onScrolled(pageSize,
 * pageIndex) when scrolling stops there. setAdapter adds a footer with a loading indicator, but
 * only if the listener was set beforehand, and onScrollStateChanged reads that footer. So
 * setLoadMoreListener must come before setAdapter. setLoadingVisible shows or hides the footer and
 * removes it when no more data exists; restoreFooter adds it back.
 */
package net.sydetia.app.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import net.sydetia.app.R;

import unnamed.ScrollListener;

public class ListPageView extends ListView implements AbsListView.OnScrollListener {

	private static final String TAG = "ListPageView";
	private Boolean hasMore = false;
	private int pageIndex = 0;
	/**
	 * This is passed to onScrolled unchanged and stays 0 until setPageSize is called.
	 */
	private int pageSize = 0;
	private String loadingText = "数据加载中...";
	private boolean loadOnScroll = true;

	private boolean loadMoreEnabled = true;

	public RelativeLayout footerLayout;

	private ScrollListener loadMoreListener;

	/**
	 * Holds the adapter last given to setAdapter, or whatever setCachedAdapter stored.
	 */
	private ListAdapter cachedAdapter;

	/**
	 * This is set when setLoadingVisible(false) removes the footer, so restoreFooter re-adds it
	 * exactly once.
	 */
	private boolean footerPending = false;

	public ListPageView(Context context) {
		super(context);
	}

	public ListPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setLoadingText(String loadingText) {
		this.loadingText = loadingText;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added before super.setAdapter, because ListView on older Android versions
		// accepts footers only before an adapter is set.
		setOnScrollListener(this);
		ensureFooter();
		this.cachedAdapter = adapter;
		super.setAdapter(adapter);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// A page is requested only when loading more is enabled and scrolling stops while onScroll
		// saw the last row. A visible footer blocks a second request during a load. The first
		// request sends pageIndex 1.
		if (hasMore && loadMoreEnabled && state == SCROLL_STATE_IDLE) {
			if (loadMoreListener != null) {
				if (!footerLayout.isShown()) {
					pageIndex++;
					loadMoreListener.onScrolled(pageSize, pageIndex);
				}
			}
		}
	}

	@Override
	public void onScroll(
			AbsListView view, 
			int firstVisibleItem,
			int visibleItemCount, 
			int totalItemCount) {
		// hasMore is reset on every scroll event. It takes the listener's hasMore() only while the
		// last row, footer included, is on screen.
		hasMore = false;
		if (loadMoreListener != null) { // 判断是否可以加载
			if (firstVisibleItem + visibleItemCount == totalItemCount) {// 判断是否滚到底部
				hasMore = loadMoreListener.hasMore();
			}
		}
	}

	public void setLoadingVisible(Boolean visible) {
		if (footerLayout != null) {
			if (visible) {
				// Jumps to the end of the list so the loading indicator comes into view.
				setSelection(this.getAdapter().getCount());
				footerLayout.setVisibility(View.VISIBLE);
			} else {
				if (loadMoreListener != null) {
					// On hide, hasMore is refreshed from the listener. The footer is removed only
					// if it is attached and no more data exists.
					hasMore = loadMoreListener.hasMore();					
				}
				// 没有更多，没有页脚也不显示
				if (getFooterViewsCount() != 0
						&& footerLayout != null && !hasMore) {
					removeFooterView(footerLayout);
					footerPending = true;
				}
				footerLayout.setVisibility(View.GONE);
			}
		}
	}

	public void restoreFooter() {
		// The footer is re-added only if an earlier hide removed it.
		if (footerPending && footerLayout != null) {
			addFooterView(footerLayout);
			footerPending = false;
		}
		// CAUTION Use setSelection(1)(position + headerViewsCount) 
		// not setSelection(this.getAdapter().getCount())
		setSelection(1);
	}

	private void ensureFooter() {
		if (loadMoreListener != null) {
			// This check stops a second footer being added on repeated setAdapter calls, but it
			// also means none is built if another footer already exists.
			if (getFooterViewsCount() == 0) {
				footerLayout = new RelativeLayout(getContext());
				footerLayout.setGravity(Gravity.CENTER);
				footerLayout.setPadding(0, 0, 0, 0);
				// An alpha of 0x00 makes the footer background fully transparent.
				footerLayout.setBackgroundColor(0x00FFFFFF);

				RelativeLayout loadingView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.widget_data_loading_indicator, null);

				loadingView.setVisibility(View.VISIBLE);

				loadingView.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));

				footerLayout.addView(loadingView);
				// The footer starts out GONE, so the isShown check in onScrollStateChanged lets
				// requests through until setLoadingVisible(true) is called.
				footerLayout.setVisibility(View.GONE);
				addFooterView(footerLayout);
			}
		}
	}
	
	public void setLoadMoreListener(ScrollListener listener) {
		this.loadMoreListener = listener;
	}

	public ListAdapter getCachedAdapter() {
		return cachedAdapter;
	}
	
	public void setCachedAdapter(ListAdapter cachedAdapter) {
		this.cachedAdapter = cachedAdapter;
	}
	
	public boolean isLoadMoreEnabled() {
		return loadMoreEnabled;
	}

	public void setLoadMoreEnabled(boolean loadMoreEnabled) {
		this.loadMoreEnabled = loadMoreEnabled;
	}
	
	public RelativeLayout getFooterLayout() {
		return footerLayout;
	}
	
	public void setFooterLayout(RelativeLayout footerLayout) {
		this.footerLayout = footerLayout;
	}
}
