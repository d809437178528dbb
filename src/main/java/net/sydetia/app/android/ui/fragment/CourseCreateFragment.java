/*
 * Course-creation screen that shows fragment_course_create under the base progress overlay. init
 * restarts loader 0, whose UserLoginLoader is built with this fragment, and when that load
 * finishes the overlay is replaced by the content; the loaded response itself is not read. No
 * views are bound and no listeners are set.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.sydetia.app.R;
import net.sydetia.app.service.model.response.UserLoginResponse;

import unnamed.UserLoginLoader;

/**
 * About: 建课
 */
public class CourseCreateFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<UserLoginResponse>, View.OnClickListener {
    private static final int INT_LOADER_NO_TRENDS_LIST = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        addContentView(inflater, (ViewGroup) v, R.layout.fragment_course_create);
        return v;
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void init() {
        // restartLoader drops any existing loader with id 0, so each init, including after
        // recreation, goes through onCreateLoader and starts a fresh load.
        getLoaderManager().restartLoader(INT_LOADER_NO_TRENDS_LIST,
                null, this);
    }

    @Override
    public Loader<UserLoginResponse> onCreateLoader(int id, Bundle args) {
        return new UserLoginLoader(mActivity, this);
    }

    @Override
    public void onLoadFinished(Loader<UserLoginResponse> loader, UserLoginResponse data) {
        onDataLoadFinished();
    }

    @Override
    public void onLoaderReset(Loader<UserLoginResponse> loader) {
    }

    @Override
    public void onClick(View v) {
        // Only the default branch exists, so every click does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
