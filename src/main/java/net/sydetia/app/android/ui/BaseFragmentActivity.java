/*
 * Fragment-capable twin of the base activity. It builds the same shared title bar and content
 * container in onCreate, registers with ActivityStack, and on destroy unregisters and cancels
 * ImageLoaderHolder requests. It adds a way to fill the content container with a fragment and a
 * CharSequence setTitle override. Its image-id title bar style also makes the bar and each given
 * button visible. Subclasses must call setTitleBarStyle and addContentView only after
 * super.onCreate, since those rely on views bound there.
 */
package net.sydetia.app.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import unnamed.BaseFragmentActivityErrorCallback;
import unnamed.NetworkRequest;
import unnamed.ErrorListener;
import unnamed.ImageLoaderHolder;

public abstract class BaseFragmentActivity extends FragmentActivity implements
        View.OnClickListener {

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

		// Subclass hook that runs once the shared title bar views are bound and their click
		// listeners are set.
		initSpecialView();
	}

	protected void initSpecialView() {

	}

	/**
	 * requestWindowFeature has to come before setContentView, or the platform throws. initView
	 * comes last because it looks up views in the layout that was just set.
	 */
	protected void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().addActivity(this);
		mActivity = this;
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
	 * Inflation with a null root loses the XML root's layout params, so MATCH_PARENT is applied
	 * explicitly. Repeated calls stack more children in the LinearLayout.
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

	/**
	 * Replaces whatever fragment occupies the content container and records a back stack entry.
	 * commitAllowingStateLoss avoids an exception if this runs after the state is saved, at the
	 * cost of losing the change on restore. Because onKeyDown finishes the activity on back, the
	 * back key does not pop these entries.
	 */
	public void addContentView(Fragment f) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.replace(R.id.activity_content, f);
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.top_left_btn:
		case R.id.top_left_tv:
			// The left image button and the left text both finish the activity; any other id, the
			// right-hand controls included, is ignored.
			finish();
			break;

		default:
			break;
		}
	}

	public void setTitle(String title) {
		if (null != tvTitle) {
			tvTitle.setText(title);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		// Covers framework and subclass calls made with a CharSequence; the null check makes calls
		// before initView a no-op.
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
		// A center of 0 leads to a null title string, which sets the title text to null.
		String centerStr = center == 0 ? null : getString(center);
		this.setTitleBarStyle(left, centerStr, right);
	}

	// leftText 左按钮显示的文字
	// center 中间显示
	// rightText 右按钮显示的文字
	public void setTitleBarStyle(String leftText, String center, String rightText) {

		// An empty or null label hides both of that side's controls; otherwise only the text view
		// is shown, with the label, and the image button is hidden.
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

	public void setTitleBarStyle(int left, String center, int right) {

		// A 0 id hides that side's image button, a non-zero id shows it with that image. For
		// example, (back icon, "About", 0) gives a visible left icon, no right button and the
		// title "About".
		titleBar.setVisibility(View.VISIBLE);
		if (left == 0) {
			leftBtn.setVisibility(View.GONE);
		} else {
			leftBtn.setVisibility(View.VISIBLE);
			leftBtn.setImageResource(left);
		}

		if (right == 0) {
			rightBtn.setVisibility(View.GONE);
		} else {
			rightBtn.setVisibility(View.VISIBLE);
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
        // platform teardown.
        ActivityStack.getInstance().removeActivity(this);
        ImageLoaderHolder.cancelRequests(this);
		super.onDestroy();
	}

    protected void executeRequest(NetworkRequest<?> request) {
        // Hands the request over along with this activity, the same object onDestroy later passes
        // to cancelRequests.
        ImageLoaderHolder.executeRequest(request, this);
    }

    protected ErrorListener errorListener() {
        // A fresh callback bound to this activity is created on each call.
        return new BaseFragmentActivityErrorCallback(BaseFragmentActivity.this);
    }
	
	// --------------------toast showShortToast-------------------------------

	public void showShortToast(int resId) {
		Toast.makeText(BaseFragmentActivity.this, getString(resId),
				Toast.LENGTH_SHORT).show();
	}

	public void showShortToast(String info) {
		Toast.makeText(BaseFragmentActivity.this, info, Toast.LENGTH_SHORT)
				.show();
	}

	public void showLongToast(int resId) {
		Toast.makeText(BaseFragmentActivity.this, getString(resId),
				Toast.LENGTH_LONG).show();
	}

	public void showLongToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}
	
	
	public void startActivity(Class<?> clazz) {
		startActivity(clazz, null);
	}

	/**
	 * Explicit Intent aimed at the class; extras are added only when the bundle is non-null.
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
	 * Implicit Intent matched by the action string alone.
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
		// Back finishes the activity and consumes the key; other keys fall through to the default
		// handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
