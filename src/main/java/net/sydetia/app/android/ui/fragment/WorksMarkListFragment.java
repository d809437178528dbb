/*
 * Shows marked works as an expandable list. findViewById styles the ExpandableListView, and init
 * starts the loader and binds a WorksMarkExpandableAdapter. Each finished load replaces the
 * adapter's data and opens every group.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import net.sydetia.app.R;
import net.sydetia.app.service.model.response.WorksMarkListResponse;

import unnamed.WorksMarkExpandableAdapter;
import unnamed.WorksMarkListLoader;

/**
 * All Comment_Mark List
 */
public class WorksMarkListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<WorksMarkListResponse> {
	
	private static final int INT_LOADER_NO_TRENDS_LIST = 0;

	private ExpandableListView mExListView;
	
	private WorksMarkExpandableAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result = super.onCreateView(inflater, container, savedInstanceState);
		addContentView(inflater, (ViewGroup) result, R.layout.fragment_expandablelist);
		return result;
	}

	@Override
	protected void findViewById() {
		mExListView = (ExpandableListView)mContentView.findViewById(R.id.content_lv);
		// Only child rows get the line divider, and setGroupIndicator(null) removes the default
		// expand/collapse arrow from group rows.
		mExListView.setChildDivider(getResources().getDrawable(R.drawable.line_divider));
		mExListView.setGroupIndicator(null);
	}

	@Override
	protected void setListener() {}

	@Override
	protected void init() {
		// A fresh load starts on every init. The adapter is created just after this, and
		// onLoadFinished needs it to exist.
		getLoaderManager().restartLoader(INT_LOADER_NO_TRENDS_LIST, null, this);
		mAdapter = new WorksMarkExpandableAdapter(mActivity);
		mExListView.setAdapter(mAdapter);
	}

	@Override
	public Loader<WorksMarkListResponse> onCreateLoader(int loaderId, Bundle args) {
		return new WorksMarkListLoader(mActivity, this);
	}

	@Override
	public void onLoadFinished(Loader<WorksMarkListResponse> loader, WorksMarkListResponse data) {
		onDataLoadFinished();
		// Data comes from the loader's getResponse() rather than from the data argument. The cast
		// requires the loader to be a WorksMarkListLoader, which onCreateLoader guarantees.
		mAdapter.setData(((WorksMarkListLoader)loader).getResponse());
		// Every group is expanded after each load so children show without a tap. The group count
		// is read once, before the loop expands anything.
		int count = mAdapter.getGroupCount();
        // For example, three groups lead to expandGroup(0), expandGroup(1) and expandGroup(2).
        for(int i=0;i<count;i++)     
            mExListView.expandGroup(i);
	}

	@Override
	public void onLoaderReset(Loader<WorksMarkListResponse> loader) {
		
	}

}
