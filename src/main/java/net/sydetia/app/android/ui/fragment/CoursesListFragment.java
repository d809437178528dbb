/*
 * Course list with paging. init restarts loader 0, registers this fragment as the loader's
 * CoursesListListener and hands the same loader to the ListPageView as its load-more listener, so
 * the list can ask the loader for more rows. Both the loader's first result and later
 * onDataChanged updates go through loadData, which fills the adapter and hides the loading states;
 * onDataLodding shows the list's loading indicator.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.adapter.CoursesListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.CoursesListResponse;

import unnamed.CoursesListListener;
import unnamed.CoursesListLoader;

/**
 * About: 课程列表
 */
public class CoursesListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<CoursesListResponse>, CoursesListListener {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;
    private ListPageView mListView;
    private CoursesListAdapter mAdapter;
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
        // restartLoader returns the loader made by onCreateLoader, so the cast holds and the
        // listener is set on that same instance.
        CoursesListLoader loader = (CoursesListLoader) getLoaderManager().restartLoader(
                INT_LOADER_NO_TRENDS_LIST, null,
                this);
        mAdapter = new CoursesListAdapter(mActivity);
        loader.setListener(this);

        mListView.setLoadMoreListener(loader);

        mListView.setAdapter(mAdapter);
        mListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
    }

    @Override
    public Loader<CoursesListResponse> onCreateLoader(int id, Bundle args) {
        return new CoursesListLoader(mActivity, this);
    }

    @Override
    public void onLoadFinished(Loader<CoursesListResponse> loader, CoursesListResponse data) {
        loadData(data);
    }

    @Override
    public void onLoaderReset(Loader<CoursesListResponse> loader) {
    }

    @Override
    public void onDataLodding() {
        mListView.setLoadingVisible(true);
    }

    @Override
    public void onDataChanged(BaseResponse responseList) {
        // Callers must pass a CoursesListResponse, otherwise this cast throws ClassCastException.
        CoursesListResponse data = (CoursesListResponse) responseList;
        loadData(data);
    }

    private void loadData(CoursesListResponse data) {
        // A null response changes nothing, so the progress overlay and loading indicator stay as
        // they were.
        if (data != null) {
            onDataLoadFinished();
            mListView.setLoadingVisible(false);
            mAdapter.setCourseList(data);
        }
    }
}
