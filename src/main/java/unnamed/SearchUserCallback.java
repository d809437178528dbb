/*
 * Shows user search results. Each user gets a pinyin sort key and a cleared watch flag, then the
 * list is sorted and grouped before it goes to a lazily created adapter.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

import net.sydetia.app.R;
import net.sydetia.app.android.SydetiaApplication;
import net.sydetia.app.android.ui.SearchUserActivity;
import net.sydetia.app.android.ui.adapter.UserListAdapter;
import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.UserListResponse;

public class SearchUserCallback implements ResponseListener<UserListResponse> {

	final SearchUserActivity activity;

	public SearchUserCallback(SearchUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(UserListResponse response) {
		if (response.status == 0) {
			// The first successful reply builds the adapter, attaches it, sets the line divider
			// and shows the list. Later replies reuse the same adapter.
			if (activity.mAdapter == null) {
				activity.mAdapter = new UserListAdapter(activity);
				activity.mListView.setAdapter(activity.mAdapter);
				activity.mListView.setDivider(activity.getResources().getDrawable(R.drawable.line_divider));
				activity.mListView.setVisibility(View.VISIBLE);
			}
			if (response.getSize() > 0) {
				List<UserLoginMessage> mList = response.data;
				for (UserLoginMessage item : mList) {
					// The sort key comes from the nickname. The watch flag is reset to false for
					// every result, so all rows start unwatched.
					item.mName_pingyin = PinyinUtil.toPinyin(item.nickname);
					item.iswatched = false;
				}
				// Collections.sort reorders response.data in place, so assignGroupTags and
				// setUserList(response) both see the sorted list.
				Collections.sort(mList, PinyinComparator.getInstance(SydetiaApplication.getInstance().getResources()));
				UserListLoader.assignGroupTags(mList);
				activity.mAdapter.setUserList(response);
			} else {
				ToastUtil.showShort(activity, R.string.search_null);
			}
		} else {
			ToastUtil.showShort(activity, response.message);
		}
		activity.progressbar_ll.setVisibility(View.GONE);
	}

}
