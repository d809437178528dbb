/*
 * Shows a user profile in one of two modes, chosen by whether the launching intent carries any
 * extras. With no extras it shows the logged-in user from the session and offers an edit button.
 * With extras it shows the UserLoginMessage stored under STR_USER_MESSAGE_KEY and offers a watch
 * toggle. The QR code and course rows pass the same user on to their screens. After the editor
 * returns, initData runs again so the edited values appear.
 */
package net.sydetia.app.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.UserLoginMessage;

import unnamed.ImageLoaderHolder;
import unnamed.UrlUtil;
import unnamed.UserSession;
import unnamed.UserWatchService;

public class UserDetailActivity extends SwipeBackActivity {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;
    /**
     * Bundle key for the serialized UserLoginMessage. UserQRCodeActivity reads the extras under
     * this same key.
     */
    public static final String STR_USER_MESSAGE_KEY = "usermessage";

    private NetworkImageView    user_detail_avatar_iv;
    private TextView        user_nickname_tv;
    private TextView        user_sex_tv;
    private TextView        user_work_unit_tv;
    private TextView        user_email_addr_tv;
    private TextView        user_area_tv;
    private TextView        user_signature_tv;

    private RelativeLayout  user_avatar_rl;
    private RelativeLayout  user_nickname_rl;
    private RelativeLayout  user_code_rl;
    private RelativeLayout  my_course_rl;
    /**
     * Set in both modes by initData and used by the watch toggle for the user id.
     */
    private UserLoginMessage mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any extras bundle selects the other-user title and heart button, even one that lacks the
        // message key.
        if (getIntent().getExtras() == null) {
            setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.myself, R.drawable.titlebar_pencil_btn_selector);
        } else {
            setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.user_detail, R.drawable.titlebar_heart_selector);
        }

        addContentView(R.layout.activity_my_info);
        initViews();
    }

    private void initViews() {
        user_detail_avatar_iv = (NetworkImageView)findViewById(R.id.user_detail_avatar_iv);
        user_nickname_tv = (TextView)findViewById(R.id.user_nickname_tv);
        user_sex_tv = (TextView)findViewById(R.id.user_sex_tv);
        user_work_unit_tv = (TextView)findViewById(R.id.user_work_unit_tv);
        user_email_addr_tv = (TextView)findViewById(R.id.user_email_addr_tv);
        user_area_tv = (TextView)findViewById(R.id.user_area_tv);
        user_signature_tv = (TextView)findViewById(R.id.user_signature_tv);

        user_avatar_rl = (RelativeLayout)findViewById(R.id.user_avatar_rl);
        user_nickname_rl = (RelativeLayout)findViewById(R.id.user_nickname_rl);
        user_code_rl = (RelativeLayout)findViewById(R.id.user_code_rl);
        my_course_rl = (RelativeLayout)findViewById(R.id.my_course_rl);
        setListener();

        // Listeners are attached before data loads. initData may call finish, and the views are
        // already wired by then.
        initData();
    }

    /**
     * Only the QR code and course rows get listeners here. The right title bar button reaches
     * onClick through the base class.
     */
    protected void setListener() {
        user_code_rl.setOnClickListener(this);
        my_course_rl.setOnClickListener(this);
    }

    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            // Own-profile mode still fills mMessage from the session, but the views below read the
            // session getters directly.
            mMessage = UserSession.getLoginUser().data.user;
            user_detail_avatar_iv.setDefaultImageResId(UserSession.getDefaultAvatarRes(UserSession.getGender()));
            user_detail_avatar_iv.setImageUrl(UserSession.getAvatarUrl(), ImageLoaderHolder.getImageLoader());
            user_nickname_tv.setText(UserSession.getNickname());
            user_sex_tv.setText(UserSession.getGenderLabel(UserSession.getGender()));
            user_work_unit_tv.setText(UserSession.getWorkUnit());
            user_email_addr_tv.setText(UserSession.getEmail());
            user_area_tv.setText(UserSession.getLocation());
            user_signature_tv.setText(UserSession.getBriefIntroduction());
        } else {
            mMessage = (UserLoginMessage)bundle.getSerializable(STR_USER_MESSAGE_KEY);
            // A bundle without a usable message ends the screen, after the title has already been
            // set in onCreate.
            if (mMessage == null) {
                finish();
            } else {
                // The default avatar follows the gender and is shown until an image loads, or
                // stays when img_url is empty.
                user_detail_avatar_iv.setDefaultImageResId(UserSession.getDefaultAvatarRes(mMessage.gender));

                if (!TextUtils.isEmpty(mMessage.img_url)) {
                    // Here img_url is passed through UrlUtil.buildImageUrl, while the own-profile
                    // branch uses the session avatar URL as given.
                    user_detail_avatar_iv.setImageUrl(UrlUtil.buildImageUrl(mMessage.img_url), ImageLoaderHolder.getImageLoader());
                }
                user_nickname_tv.setText(mMessage.nickname);
                user_sex_tv.setText(UserSession.getGenderLabel(mMessage.gender));
                user_work_unit_tv.setText(mMessage.work_unit);
                user_email_addr_tv.setText(mMessage.mail);
                user_area_tv.setText(mMessage.location);
                user_signature_tv.setText(mMessage.brief_introduction);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.user_code_rl:
            Intent ucintent = new Intent(this, UserQRCodeActivity.class);
            if (getIntent().getExtras() != null) {
                // The whole extras bundle is forwarded, so the QR screen finds the same message
                // under STR_USER_MESSAGE_KEY. With no extras it falls back to the session user.
                ucintent.putExtras(getIntent().getExtras());
            }
            startActivity(ucintent);
            break;
        case R.id.my_course_rl:
            Intent rcintent = new Intent(this, CourseListActivity.class);
            if (getIntent().getExtras() != null) {
                UserLoginMessage message = (UserLoginMessage)(getIntent().getExtras()
                        .getSerializable(STR_USER_MESSAGE_KEY));
                // Reads the message straight from the extras, not from mMessage.
                rcintent.putExtra("nickname", message.nickname);
                rcintent.putExtra("userid", message.id);
            } else {
                rcintent.putExtra("nickname", UserSession.getNickname());
                // The course list gets a "nickname" and "userid" pair in both modes, taken from
                // the session for one's own profile.
                rcintent.putExtra("userid", UserSession.getUserId());
            }
            startActivity(rcintent);
            break;
        case R.id.top_right_btn:
            if (getIntent().getExtras() == null) {
                // Request code 0 is the value onActivityResult checks to reload the profile.
                startActivityForResult(new Intent(this, UserEditActivity.class), 0);
            } else {
                // The session's watch state decides the action, so each tap flips the user between
                // watched and unwatched.
                if (UserSession.isWatched(mMessage.id)) {
                    new UserWatchService().unwatchUser(mMessage.id);
                } else {
                    new UserWatchService().watchUser(mMessage.id);
                }
            }
            break;
        default:
            super.onClick(view);
            break;
        }
    }

    // 在onActivityResult中接收返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads for request code 0 whatever the result code, so cancelling the editor also
        // rereads the session.
        if (requestCode == 0) {
            initData();
        }
    }

}
