/*
 * Shows a list of users, with an optional course name as a header. init reads a "coursename"
 * argument into the header, starts the user-list loader and binds a UserListAdapter to the
 * ListPageView. Each finished load passes the response to the adapter through setUserList, and
 * each resume asks the adapter to redraw.
 */
package net.sydetia.app.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.adapter.UserListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.response.UserListResponse;

import unnamed.UserListLoader;

/**
 * All Watch User List
 * 
 */
public class UserWatchListFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<UserListResponse> {
	
	private static final int INT_LOADER_NO_TRENDS_LIST = 0;

	private ListPageView mListView;
	private TextView mNameTv;
	
	private UserListAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View result = super.onCreateView(inflater, container, savedInstanceState);
		addContentView(inflater, (ViewGroup) result, R.layout.fragment_user_list);
		return result;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// mAdapter stays null until init creates it, so a resume before that skips the redraw.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void findViewById() {
		mListView = (ListPageView)mContentView.findViewById(R.id.content_lv);
		mNameTv = (TextView) mContentView.findViewById(R.id.list_name_tv);
	}

	@Override
	protected void setListener() {}

	@Override
	protected void init() {
		Bundle extras = getArguments();
		// The header and its divider become visible only when arguments exist and "coursename" is
		// neither null nor empty; otherwise they keep the state set in the layout.
		if (extras != null) {
			String courseName = extras.getString("coursename");
			if (!TextUtils.isEmpty(courseName)) {
				mContentView.findViewById(R.id.line_divider).setVisibility(View.VISIBLE);
				mNameTv.setVisibility(View.VISIBLE);
				mNameTv.setText(courseName);
			}
		}
		// Id 0 is reused from the other list fragments, which is fine because each fragment has
		// its own LoaderManager.
		getLoaderManager().restartLoader(INT_LOADER_NO_TRENDS_LIST, null, this);
		
		mAdapter = new UserListAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(getResources().getDrawable(R.drawable.line_divider));
	}

	@Override
	public Loader<UserListResponse> onCreateLoader(int loaderId, Bundle args) {
		return new UserListLoader(mActivity, this);
	}

	@Override
	public void onLoadFinished(Loader<UserListResponse> loader, UserListResponse data) {
		onDataLoadFinished();
		// Unlike the trends list, the loaded response itself is given to the adapter here.
		mAdapter.setUserList(data);
	}

	@Override
	public void onLoaderReset(Loader<UserListResponse> loader) {
		
	}

}
