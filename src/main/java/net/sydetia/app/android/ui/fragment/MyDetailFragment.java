/*
 * The signed-in user's own screen: avatar, nickname and id from UserSession, plus rows that open
 * the user's detail, courses, works, a feedback page and settings. init restarts loader 0 with a
 * UserLoginLoader, and when it finishes the header is filled from UserSession rather than from the
 * loaded response. Settings is started for a result with request code 0, and an OK result opens
 * LoginActivity and finishes the host activity.
 */
package net.sydetia.app.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.sydetia.app.R;
import net.sydetia.app.android.ui.CommonUrlJumpActivity;
import net.sydetia.app.android.ui.CourseListActivity;
import net.sydetia.app.android.ui.LoginActivity;
import net.sydetia.app.android.ui.MyWorksListActivity;
import net.sydetia.app.android.ui.SettingActivity;
import net.sydetia.app.android.ui.UserDetailActivity;
import net.sydetia.app.service.model.response.UserLoginResponse;

import unnamed.ImageLoaderHolder;
import unnamed.UserLoginLoader;
import unnamed.UserSession;

/**
 * Class: net.sydetia.app.android.ui.fragment.MyDetailFragment
 * About: 我的详情 界面
 */
public class MyDetailFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<UserLoginResponse>, View.OnClickListener {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;
    private RelativeLayout mUserRl;
    private RelativeLayout mCourseRl;
    private RelativeLayout mMessageRl;
    private RelativeLayout mWorkRl;
    private RelativeLayout mSettingRl;

    private NetworkImageView mAvatarIv;
    private TextView mUserNameTv;
    private TextView mUserIDTv;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        addContentView(inflater, (ViewGroup) v, R.layout.fragment_my_detail);
        return v;
    }

    @Override
    protected void findViewById() {
        mAvatarIv = (NetworkImageView) mContentView.findViewById(R.id.user_detail_avatar_iv);
        // The default avatar depends on the session's gender and shows until, or instead of, the
        // avatar URL set in onLoadFinished.
        mAvatarIv.setDefaultImageResId(UserSession.getDefaultAvatarRes(UserSession.getGender()));
        mUserNameTv = (TextView) mContentView.findViewById(R.id.user_name_tv);
        mUserIDTv = (TextView) mContentView.findViewById(R.id.user_id_tv);

        mUserRl = (RelativeLayout) mContentView.findViewById(R.id.user_detail_rl);
        mCourseRl = (RelativeLayout) mContentView.findViewById(R.id.my_course_rl);
        mWorkRl = (RelativeLayout) mContentView.findViewById(R.id.my_work_rl);
        mMessageRl = (RelativeLayout) mContentView.findViewById(R.id.my_message_rl);
        mSettingRl = (RelativeLayout) mContentView.findViewById(R.id.my_setting_rl);

    }

    @Override
    protected void setListener() {
        mUserRl.setOnClickListener(this);
        mCourseRl.setOnClickListener(this);
        mMessageRl.setOnClickListener(this);
        mWorkRl.setOnClickListener(this);
        mSettingRl.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // restartLoader discards any earlier loader with id 0, so each init reloads and the header
        // is refreshed from UserSession.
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
        mAvatarIv.setImageUrl(UserSession.getAvatarUrl(),ImageLoaderHolder.getImageLoader());
        mUserNameTv.setText(UserSession.getNickname());
        // R.string.user_id is used as a format string with the user id as its argument.
        mUserIDTv.setText(getResources().getString(R.string.user_id,UserSession.getUserId()));
    }

    @Override
    public void onLoaderReset(Loader<UserLoginResponse> loader) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.user_detail_rl:
                // Opened with no extras, unlike the course list below, which gets the nickname and
                // user id.
                startActivity(new Intent(mActivity, UserDetailActivity.class));
                break;
            case R.id.my_course_rl://我的课程
                Intent intent = new Intent(mActivity, CourseListActivity.class);
                intent.putExtra("nickname",UserSession.getNickname());
                intent.putExtra("userid",UserSession.getUserId());
                startActivity(intent);
                break;
            case R.id.my_work_rl:
                startActivity(new Intent(mActivity, MyWorksListActivity.class));
                break;
            case R.id.my_message_rl:
                Intent intent2 = new Intent(mActivity, CommonUrlJumpActivity.class);
                // The URL comes from UserSession.getFeedbackUrl called with 12 and reaches
                // CommonUrlJumpActivity as "jump_url".
                intent2.putExtra("jump_url",UserSession.getFeedbackUrl(12));
                startActivity(intent2);
                break;
            case R.id.my_setting_rl:
                Intent intent1 = new Intent(mActivity, SettingActivity.class);
                // Launched from the host activity, not the fragment, with request code 0, the code
                // onActivityResult checks.
                mActivity.startActivityForResult(intent1, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions are needed: a settings screen closed without RESULT_OK, or any other
        // request code, leaves the user on this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            mActivity.finish();
        }
    }

}
