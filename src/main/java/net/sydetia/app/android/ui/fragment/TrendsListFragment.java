/*
 * Shows the trends list: onCreateView adds the list layout into the base fragment's view,
 * findViewById picks up the ListPageView, and init starts the trends loader and binds a
 * TrendsListAdapter with a line divider. When a load ends, the base load-finished hook runs and
 * the adapter is told to redraw, but the response itself is not handed on here.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.adapter.TrendsListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.response.TrendsListResponse;

import unnamed.TrendsListLoader;

/**
 * All Trends List
 * 
 */
public class TrendsListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<TrendsListResponse> {
	
	/**
	 * Loader id, unique only within this fragment's own LoaderManager.
	 */
	private static final int INT_LOADER_NO_TRENDS_LIST = 0;

	private ListPageView mListView;
	private TrendsListAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result = super.onCreateView(inflater, container, savedInstanceState);
		addContentView(inflater, (ViewGroup) result, R.layout.fragment_list);
		return result;
	}

	@Override
	protected void findViewById() {
		mListView = (ListPageView)mContentView.findViewById(R.id.content_lv);
	}

	@Override
	protected void setListener() {}

	@Override
	protected void init() {
		// restartLoader drops any earlier load under this id and starts a new one, so each init
		// call loads fresh data.
		getLoaderManager().restartLoader(INT_LOADER_NO_TRENDS_LIST, null, this);
		
		mAdapter = new TrendsListAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
	}

	@Override
	public Loader<TrendsListResponse> onCreateLoader(int loaderId, Bundle args) {
		// loaderId and args are ignored because this fragment runs only one loader.
		return new TrendsListLoader(mActivity, this);
	}

	@Override
	public void onLoadFinished(Loader<TrendsListResponse> loader, TrendsListResponse data) {
		// mAdapter is dereferenced here, so this relies on init having created it.
		onDataLoadFinished();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLoaderReset(Loader<TrendsListResponse> loader) {
		
	}

}
