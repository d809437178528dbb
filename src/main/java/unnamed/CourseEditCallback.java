/*
 * Handles the server's reply to a profile edit. On status 0 it shows a success toast, copies the
 * submitted values into the cached login user and finishes the activity. On any other status it
 * shows the server's message. The progress overlay is hidden in both cases.
 */
package unnamed;

import android.view.View;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.CourseCreateActivity;
import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.BaseResponse;

public class CourseEditCallback implements ResponseListener<BaseResponse> {

    final CourseCreateActivity activity;
    final String briefIntroduction;
    final int gender;
    final String province;
    final String city;

    public CourseEditCallback(CourseCreateActivity activity, String briefIntroduction, int gender, String province, String city) {
        this.activity = activity;
        this.briefIntroduction = briefIntroduction;
        this.gender = gender;
        this.province = province;
        this.city = city;
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Only a status of exactly 0 takes the success path; every other value shows
        // response.message to the user.
        if (response.status == 0) {
            ToastUtil.showShort(activity, R.string.edit_success);
            // The cached user object is changed in place, so other code reading it from
            // UserSession sees the new values.
            UserLoginMessage loginUser = UserSession.getLoginUser().data.user;
            loginUser.brief_introduction = briefIntroduction;
            loginUser.gender = gender;
            // The two strings are joined with no separator, so province "A" and city "B" are
            // stored as "AB".
            loginUser.location = province + city;
            activity.finish();
        } else {
            ToastUtil.showShort(activity, response.message);
        }
        // Runs after either branch, so the overlay is hidden whether the edit succeeded or not.
        activity.progressbar_ll.setVisibility(View.GONE);
    }
}
