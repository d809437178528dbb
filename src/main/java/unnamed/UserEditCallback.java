/*
 * Handles the reply to a profile edit. It holds the introduction and gender that were sent so they
 * can be copied into the login user once the server accepts them.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.UserEditActivity;
import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.BaseResponse;

public class UserEditCallback implements ResponseListener<BaseResponse> {

	final UserEditActivity activity;
	final String introduction;
	final int gender;

	public UserEditCallback(UserEditActivity activity, String introduction, int gender) {
		this.activity = activity;

		this.introduction = introduction;
		this.gender = gender;
	}

	@Override
	public void onResponse(BaseResponse response) {
		if (response.status == 0) {
			ToastUtil.showShort(activity, R.string.edit_success);
			// This changes the user object returned by UserSession.getLoginUser(). The location
			// joins province and city with no separator, so "A" and "B" give "AB".
			UserLoginMessage user = UserSession.getLoginUser().data.user;
			user.brief_introduction = introduction;
			user.gender = gender;
			user.location = activity.mSelectedProvince + activity.mSelectedCity;
			activity.finish();
		} else {
			ToastUtil.showShort(activity, response.message);
		}
		activity.progressbar_ll.setVisibility(View.GONE);
	}

}
