/*
 * Shows a user's avatar, name, id and a generated QR code. With no intent extras it shows the
 * logged-in user from UserSession. Otherwise it shows the UserLoginMessage under
 * UserDetailActivity's key and finishes if that is missing. The QR code is built by a QrCodeTask
 * given this activity and the user id.
 */
package net.sydetia.app.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;
import net.sydetia.app.service.model.entity.UserLoginMessage;

import unnamed.ImageLoaderHolder;
import unnamed.QrCodeTask;
import unnamed.UrlUtil;
import unnamed.UserSession;

public class UserQRCodeActivity extends SwipeBackActivity {

    private static final int INT_LOADER_NO_TRENDS_LIST = 0;
    private NetworkImageView    user_detail_avatar_iv;
    private TextView        user_name_tv;
    private TextView        user_id_tv;
    /**
     * Public, so code given this activity can reach the image view.
     */
    public  ImageView       user_qrcode_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.user_code, 0);
        addContentView(R.layout.activity_qrcode);
        initViews();

        // Runs after initViews because it writes into the views found there.
        initData();
    }

    private void initViews() {
        user_detail_avatar_iv = (NetworkImageView)findViewById(R.id.user_detail_avatar_iv);
        user_name_tv = (TextView)findViewById(R.id.user_name_tv);
        user_id_tv = (TextView)findViewById(R.id.user_id_tv);
        user_qrcode_iv = (ImageView)findViewById(R.id.user_qrcode_iv);
    }

    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            user_detail_avatar_iv.setDefaultImageResId(UserSession.getDefaultAvatarRes(UserSession.getGender()));
            user_detail_avatar_iv.setImageUrl(UserSession.getAvatarUrl(), ImageLoaderHolder.getImageLoader());
            user_name_tv.setText(UserSession.getNickname());
            // The id is filled into the user_id format string from resources.
            user_id_tv.setText(this.getResources().getString(R.string.user_id, UserSession.getUserId()));
            initQRCode(UserSession.getUserId());
        } else {
            // Uses the same key as UserDetailActivity, whose QR code row forwards its extras here
            // unchanged.
            UserLoginMessage message = (UserLoginMessage)(bundle.getSerializable(UserDetailActivity.STR_USER_MESSAGE_KEY));
            if (message == null) {
                // A bundle without the message closes the screen, and no QR code is requested.
                finish();
            } else {
                user_detail_avatar_iv.setDefaultImageResId(UserSession.getDefaultAvatarRes(message.gender));

                // An empty img_url leaves the gender-based default avatar in place.
                if (!TextUtils.isEmpty(message.img_url)) {
                    user_detail_avatar_iv.setImageUrl(UrlUtil.buildImageUrl(message.img_url), ImageLoaderHolder.getImageLoader());
                }
                user_name_tv.setText(message.nickname);
                user_id_tv.setText(this.getResources().getString(R.string.user_id, message.id));
                initQRCode(message.id);
            }
        }
    }

    private void initQRCode(int userId) {
        // View.post queues the task on the UI thread's message queue, so it runs after onCreate
        // returns instead of during it.
        user_qrcode_iv.post(new QrCodeTask(this, userId));
    }
}
