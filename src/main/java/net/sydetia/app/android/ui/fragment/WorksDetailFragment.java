/*
 * Shows the works detail layout without binding any views. init reports loading as finished
 * straight away and starts no loader. The comment-list callbacks run only if a loader is started
 * with this fragment as its callback, and then they only call the base load-finished hook.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.sydetia.app.R;
import net.sydetia.app.service.model.response.CommentListResponse;

import unnamed.CommentListLoader;

/**
 * All Comment List
 */
public class WorksDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<CommentListResponse> {
	
	private static final int INT_LOADER_NO_TRENDS_LIST = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result = super.onCreateView(inflater, container, savedInstanceState);
		addContentView(inflater, (ViewGroup) result, R.layout.fragment_works_detail);
		return result;
	}

	@Override
	protected void findViewById() {
	}

	@Override
	protected void setListener() {}

	@Override
	protected void init() {
		// Because no load is started, the base hook is called at once without waiting for any
		// data.
		onDataLoadFinished();
	}

	@Override
	public Loader<CommentListResponse> onCreateLoader(int loaderId, Bundle args) {
		return new CommentListLoader(mActivity, this);
	}

	@Override
	public void onLoadFinished(Loader<CommentListResponse> loader, CommentListResponse data) {
		onDataLoadFinished();
	}

	@Override
	public void onLoaderReset(Loader<CommentListResponse> loader) {
		
	}

}
