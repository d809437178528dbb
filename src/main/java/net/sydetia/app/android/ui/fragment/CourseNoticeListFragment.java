/*
 * Course-notice list screen in the shared fragment_list layout. init restarts loader 0 with a
 * CourseNoticeListLoader and puts a CourseNoticeListAdapter on the ListPageView with a line
 * divider. When loading finishes, the overlay is hidden and the adapter gets the loader's own
 * response, not the callback's data argument.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.adapter.CourseNoticeListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.response.CourseNoticeListResponse;

import unnamed.CourseNoticeListLoader;

/**
 * About: 课程公告列表
 */
public class CourseNoticeListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<CourseNoticeListResponse> {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;

    private ListPageView mListView;

    private CourseNoticeListAdapter mAdapter;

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
        // restartLoader discards any earlier loader with id 0, so every init goes through
        // onCreateLoader and starts a new load.
        getLoaderManager().restartLoader(INT_LOADER_NO_TRENDS_LIST,
                null, this);
        mAdapter = new CourseNoticeListAdapter(mActivity);
        mListView.setAdapter(mAdapter);

        mListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
    }

    @Override
    public Loader<CourseNoticeListResponse> onCreateLoader(int id, Bundle args) {
        return new CourseNoticeListLoader(mActivity,this);
    }

    @Override
    public void onLoadFinished(Loader<CourseNoticeListResponse> loader, CourseNoticeListResponse data) {
        onDataLoadFinished();
        // The cast holds because onCreateLoader returns only CourseNoticeListLoader.
        CourseNoticeListResponse response =
                ((CourseNoticeListLoader)loader).getResponse();
        mAdapter.setNoticeList(response);
    }

    @Override
    public void onLoaderReset(Loader<CourseNoticeListResponse> loader) {

    }
}
