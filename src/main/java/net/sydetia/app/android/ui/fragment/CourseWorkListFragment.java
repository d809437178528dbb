/*
 * Course homework list built like the notice list: the fragment_list layout, loader 0 restarted in
 * init with a WorkListLoader, and a WorkListAdapter on the ListPageView. When the load finishes
 * the progress overlay gives way to the content and the adapter receives the loader's own
 * response.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.adapter.WorkListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.response.WorkListResponse;

import unnamed.WorkListLoader;

/**
 * About: 课程作业列表
 */
public class CourseWorkListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<WorkListResponse> {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;

    private ListPageView mListView;

    private WorkListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        addContentView(inflater, (ViewGroup) v, R.layout.fragment_list);
        return v;
    }

    @Override
    protected void findViewById() {
        mListView  = (ListPageView) mContentView.findViewById(R.id.content_lv);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        // Restarting rather than reusing id 0 means a recreated fragment always reloads through
        // onCreateLoader.
        getLoaderManager().restartLoader(INT_LOADER_NO_TRENDS_LIST,
                null, this);
        mAdapter = new WorkListAdapter(mActivity);
        mListView.setAdapter(mAdapter);

        mListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
    }

    @Override
    public Loader<WorkListResponse> onCreateLoader(int id, Bundle args) {
        return new WorkListLoader(mActivity, this);
    }

    @Override
    public void onLoadFinished(Loader<WorkListResponse> loader, WorkListResponse data) {
        onDataLoadFinished();
        // The data argument is ignored; the response is read from the loader, cast to
        // WorkListLoader, the only type onCreateLoader builds.
        WorkListResponse response =
                ((WorkListLoader)loader).getResponse();
        mAdapter.setWorkList(response);
    }

    @Override
    public void onLoaderReset(Loader<WorkListResponse> loader) {

    }
}
