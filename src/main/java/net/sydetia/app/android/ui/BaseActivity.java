/*
 * Abstract base activity that puts every screen inside a shared layout made of a title bar and a
 * content container. onCreate records the activity in ActivityStack, sets that layout and finds
 * the title bar views; onDestroy removes the activity from the stack and cancels ImageLoaderHolder
 * requests for it. Subclasses call setTitleBarStyle and addContentView after super.onCreate,
 * because both rely on views that onCreate finds. The back key and the left title bar button both
 * finish the activity. It also offers toast and start-activity shortcuts that build the Intent for
 * the caller.
 */
package net.sydetia.app.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.sydetia.app.R;
import net.sydetia.app.android.SydetiaApplication;

import unnamed.ActivityStack;
import unnamed.BaseActivityErrorCallback;
import unnamed.NetworkRequest;
import unnamed.ErrorListener;
import unnamed.ImageLoaderHolder;

public abstract class BaseActivity extends Activity implements View.OnClickListener {
    public Activity mActivity;
    protected SydetiaApplication mApplication;

    private View titleBar;
    private TextView tvTitle;
    private ImageButton leftBtn;
    private ImageButton rightBtn;
    private TextView leftTv;
    private TextView rightTv;
    private View contentView;

    /**
     * 初始化公用控件
     */
    private void initView() {
        titleBar = findViewById(R.id.title_bar_layout);
        tvTitle = (TextView) findViewById(R.id.main_title);
        leftBtn = (ImageButton) findViewById(R.id.top_left_btn);
        rightBtn = (ImageButton) findViewById(R.id.top_right_btn);
        leftTv = (TextView) findViewById(R.id.top_left_tv);
        rightTv = (TextView) findViewById(R.id.top_right_tv);

        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);

        // Hook for subclasses; it runs only after the shared title bar views are bound.
        initSpecialView();
    }

    protected void initSpecialView() {

    }

    /**
     * The order matters: requestWindowFeature must run before any content is set, or the platform
     * throws, and initView must run after setContentView so that its findViewById calls succeed.
     */
    protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_base);
        super.onCreate(savedInstanceState);
        // 默认软键盘不弹出
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mActivity = this;
        mApplication = SydetiaApplication.getInstance();

        initView();
    }

    /**
     * Inflating with a null root drops the layout params of the XML root, so MATCH_PARENT params
     * are set by hand. Each call appends another child to the content container, and contentView
     * keeps only the latest one.
     */
    public void addContentView(int res) {

        LinearLayout contentLl = (LinearLayout) findViewById(R.id.activity_content);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(res, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
        contentLl.addView(contentView);
    }

    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.top_left_btn:
            case R.id.top_left_tv:
                // The left image button and the left text both close the screen; a click on any
                // other id, including the right-hand controls, does nothing here.
                finish();
                break;

            default:
                break;
        }
    }

    public void setTitle(String title) {
        // The call is a no-op until initView has found the title view.
        if (null != tvTitle) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        this.setTitle(getString(resId));
    }

    public void setTitleBarStyle(int left, int center, int right) {

        titleBar.setVisibility(View.VISIBLE);
        // A center of 0 means no title: null is passed on, and the title text is set to null.
        String centerStr = center == 0 ? null : getString(center);
        this.setTitleBarStyle(left, centerStr, right);
    }

    // leftText 左按钮显示的文字
    // center 中间显示
    // rightText 右按钮显示的文字
    public void setTitleBarStyle(String leftText, String center, String rightText) {

        // On each side an empty or null label hides both the image button and the text view. A
        // non-empty label shows only the text view, so a side never shows an image and a text
        // together.
        titleBar.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(leftText)) {
            leftBtn.setVisibility(View.GONE);
            leftTv.setVisibility(View.GONE);
        } else {
            leftBtn.setVisibility(View.GONE);
            leftTv.setVisibility(View.VISIBLE);

            leftTv.setText(leftText);
        }

        if (TextUtils.isEmpty(rightText)) {
            rightBtn.setVisibility(View.GONE);
            rightTv.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.GONE);
            rightTv.setVisibility(View.VISIBLE);

            rightTv.setText(rightText);
        }

        setTitle(center);
    }

    /**
     * A 0 id hides that side's image button. A non-zero id only sets the image and leaves
     * visibility as it is, and neither this overload nor the String one changes the title bar's
     * own visibility, so a direct caller gets whatever state the layout already had.
     */
    public void setTitleBarStyle(int left, String center, int right) {

        if (left == 0) {
            leftBtn.setVisibility(View.GONE);
        } else {
            leftBtn.setImageResource(left);
        }

        if (right == 0) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setImageResource(right);
        }

        setTitle(center);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The activity is unregistered and its image loader requests are cancelled before the
        // platform teardown in super.onDestroy.
        ActivityStack.getInstance().removeActivity(this);
        ImageLoaderHolder.cancelRequests(this);
        super.onDestroy();
    }

    protected void executeRequest(NetworkRequest<?> request) {
        // Passes this activity along with the request; onDestroy calls cancelRequests with the
        // same activity.
        ImageLoaderHolder.executeRequest(request, this);
    }

    protected ErrorListener errorListener() {
        // Builds a new callback tied to this activity on every call.
        return new BaseActivityErrorCallback(BaseActivity.this);
    }

    // --------------------toast showShortToast-------------------------------

    public void showShortToast(int resId) {
        Toast.makeText(BaseActivity.this, getString(resId), Toast.LENGTH_SHORT)
                .show();
    }

    public void showShortToast(String info) {
        Toast.makeText(BaseActivity.this, info, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(int resId) {
        Toast.makeText(BaseActivity.this, getString(resId), Toast.LENGTH_LONG)
                .show();
    }

    public void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    /**
     * Builds an explicit Intent for the given class; with a null bundle no extras are added.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(clazz, requestCode, null);
    }

    public void startActivityForResult(Class<?> clazz, int requestCode,
                                       Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startActivity(String action) {
        startActivity(action, null);
    }

    /**
     * Builds an implicit Intent that the platform resolves by action string alone.
     */
    public void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here by finishing the activity and returning true, so the superclass
        // never sees that key; all other keys go to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
