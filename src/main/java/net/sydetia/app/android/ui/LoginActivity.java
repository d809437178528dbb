/*
 * Login screen that checks the account and password locally, then sends a LoginRequest with
 * LoginSuccessCallback and LoginErrorCallback. The keyboard is hidden and progressbar_ll shown
 * before the request goes out. saveData stores whatever the fields hold at the time it is called.
 * Buttons lead to registration or the find-password dialog, while back or the top-left button exit
 * the whole app.
 */
package net.sydetia.app.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import net.sydetia.app.R;
import net.sydetia.app.android.SydetiaApplication;

import unnamed.LoginSuccessCallback;
import unnamed.LoginErrorCallback;
import unnamed.FindPasswordDialog;
import unnamed.ToastUtil;
import unnamed.ValidateUtil;
import unnamed.UserSession;
import unnamed.LoginRequest;

/**
 * 注册/登录
 */
public class LoginActivity extends BaseActivity {
	private EditText mAccountEt;
	private EditText mPasswordEt;
	/**
	 * Public, so code outside this class can reach the progress view that login makes visible.
	 */
	public View progressbar_ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addContentView(R.layout.activity_login);
		initViews();
	}

	private void initViews() {
		progressbar_ll = findViewById(R.id.progressbar_ll);

		// These views send their clicks to this activity's onClick.
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.register_account).setOnClickListener(this);
		findViewById(R.id.forget_password).setOnClickListener(this);

		mAccountEt = (EditText) findViewById(R.id.user_name_et);
		mPasswordEt = (EditText) findViewById(R.id.password_et);
	}

	@Override
	protected void initSpecialView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			login();
			break;
		case R.id.forget_password:
			FindPasswordDialog fpDialog = new FindPasswordDialog(this);
			fpDialog.setCanceledOnTouchOutside(true);
			fpDialog.show();
			break;
		case R.id.register_account:
			Intent intent = new Intent(this, RegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.top_left_btn:
			exit();
			break;
		default:
			break;
		}

		// Every click, handled above or not, is also passed to the parent.
		super.onClick(v);
	}

	private void exit() {
		LoginActivity.this.finish();
		SydetiaApplication.getInstance().exitApp();
		// finish and exitApp run before System.exit(0) ends the process.
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always exits the app rather than returning to an earlier screen.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			exit();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// Any view in the window gives the needed token; the password field is used here.
			imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
		}
	}

	private void login() {
		// Both values are trimmed, so padded spaces neither count toward length nor reach the
		// request.
		String account = mAccountEt.getText().toString().trim();
		String password = mPasswordEt.getText().toString().trim();

		if (TextUtils.isEmpty(account)) {
			ToastUtil.showShort(this, R.string.no_account);
			return;
		} else if (!ValidateUtil.isAccount(account)
				&& !ValidateUtil.isEmail(account)) {
			ToastUtil.showShort(this, R.string.account_format_error);
			return;
		} else if (TextUtils.isEmpty(password) || password.length() < UserSession.PASSWORD_MIN_LENGTH) {
			ToastUtil.showShort(this, R.string.no_password);
			return;
		}

		LoginRequest loginRequest = new LoginRequest(this);
		loginRequest.setLogin(account);
		loginRequest.setPassword(password);

		hideSoftInput();
		progressbar_ll.setVisibility(View.VISIBLE);
		loginRequest.send(new LoginSuccessCallback(this), new LoginErrorCallback(this));
	}

	/**
	 * The fields are re-read and trimmed, so this must run while they still hold the submitted
	 * values.
	 */
	public final void saveData() {
		UserSession.saveCredentials(this, mAccountEt.getText().toString()
				.trim(), mPasswordEt.getText().toString().trim());
	}
}
