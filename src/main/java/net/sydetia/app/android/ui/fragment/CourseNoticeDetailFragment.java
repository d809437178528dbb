/*
 * Course-notice detail screen that lists comments. init restarts loader 0 with a CommentListLoader
 * and attaches a CommentListAdapter with a line divider to the ListView. When the load finishes,
 * the content replaces the progress overlay and the adapter receives the loader's response.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.adapter.CommentListAdapter;
import net.sydetia.app.service.model.response.CommentListResponse;

import unnamed.CommentListLoader;
import unnamed.ListViewUtils;

/**
 * Class: net.sydetia.app.android.ui.fragment.CourseNoticeDetailFragment
 * About: 课程公告详情
 */
public class CourseNoticeDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<CommentListResponse> {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;

    private ListView mListView;
    private CommentListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        addContentView(inflater, (ViewGroup) v, R.layout.fragment_notice_detail);
        return v;
    }

    @Override
    protected void findViewById() {
        mListView  = (ListView) mContentView.findViewById(R.id.comment_lv);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        // restartLoader replaces any earlier loader with id 0, so each init starts a fresh comment
        // load through onCreateLoader.
        getLoaderManager().restartLoader(INT_LOADER_NO_TRENDS_LIST, null,
                this);
        mAdapter = new CommentListAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
    }

    @Override
    public Loader<CommentListResponse> onCreateLoader(int id, Bundle args) {
        return new CommentListLoader(mActivity, this);
    }

    @Override
    public void onLoadFinished(Loader<CommentListResponse> loader, CommentListResponse data) {
        onDataLoadFinished();
        // Reads the response from the loader rather than from the data argument; the cast holds
        // because onCreateLoader only builds CommentListLoader.
        CommentListResponse response = ((CommentListLoader)loader).getResponse();
        mAdapter.setCommentList(response);
        // Runs after setCommentList, so it works on the list once the adapter holds the new
        // comments.
        ListViewUtils.setListViewHeight(mListView,true);
    }

    @Override
    public void onLoaderReset(Loader<CommentListResponse> loader) {

    }
}
