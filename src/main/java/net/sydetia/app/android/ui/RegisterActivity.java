/*
 * Registration form for nickname, password and email. register trims the three values and checks
 * them in order, stopping at the first failure with a toast. It then hides the keyboard, shows
 * progressbar_ll and sends a RegisterRequest whose success callback is also given the account.
 * Swipe-back is limited to the top edge.
 */
package net.sydetia.app.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;

import org.json.JSONObject;

import unnamed.RegisterJsonCallback;
import unnamed.RegisterSuccessCallback;
import unnamed.RegisterErrorCallback;
import unnamed.ToastUtil;
import unnamed.UserSession;
import unnamed.ValidateUtil;
import unnamed.RegisterRequest;
import unnamed.ResponseListener;

/**
 * 注册
 */
public class RegisterActivity extends SwipeBackActivity {
    private EditText mAccountEt;
    private EditText mPasswordEt;
    private EditText mEmailAddrEt;
    /**
     * Public, so code outside this class can reach the progress view shown during registration.
     */
    public View progressbar_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentView(R.layout.activity_register);
        setTitleBarStyle(R.drawable.titlebar_back_btn_selector, R.string.register_account, 0);
        initViews();
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_TOP);
    }

    private void initViews() {
        progressbar_ll = findViewById(R.id.progressbar_ll);
        // Only the register button is wired here; all clicks also reach super.onClick.
        findViewById(R.id.register_btn).setOnClickListener(this);
        mAccountEt = (EditText) findViewById(R.id.user_nickname_et);
        mPasswordEt = (EditText) findViewById(R.id.password_et);
        mEmailAddrEt = (EditText) findViewById(R.id.user_email_et);
    }

    @Override
    protected void initSpecialView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.register_btn:
            register();
            break;
        default:
            break;
        }

        super.onClick(v);
    }

    /**
     * Builds a new RegisterJsonCallback bound to this activity on each call.
     */
    private ResponseListener<JSONObject> responseListener() {
        return new RegisterJsonCallback(this);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The password field supplies the window token for hiding the keyboard.
            imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), 0);
        }
    }

    private void register() {
        String account = mAccountEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString().trim();
        String emailAddre = mEmailAddrEt.getText().toString().trim();

        // Order matters: an empty account together with a short password shows only the no_account
        // message.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showShort(this, R.string.no_account);
            return;
        }

        // A password shorter than PASSWORD_MIN_LENGTH gets the same message as an empty one.
        if (TextUtils.isEmpty(password) || password.length() < UserSession.PASSWORD_MIN_LENGTH) {
            ToastUtil.showShort(this, R.string.no_password);
            return;
        }

        // Unlike login, an email address is not accepted as the account; only isAccount is
        // checked.
        if (!ValidateUtil.isAccount(account)) {
            ToastUtil.showShort(this,
            		R.string.account_format_error);
            return;
        }

        // The email must pass isEmail before any request is made.
        if (!ValidateUtil.isEmail(emailAddre)) {
            ToastUtil.showShort(this, R.string.email_format_error);
            return;
        }

        hideSoftInput();
        // The progress view is shown before the request is built and sent.
        progressbar_ll.setVisibility(View.VISIBLE);

        final Map<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("login", account);
        nameValuePairs.put("password", password);
        nameValuePairs.put("mail", emailAddre);

        RegisterRequest registerRequest = new RegisterRequest(this);
        registerRequest.setLogin(account);
        registerRequest.setPassword(password);
        registerRequest.setMail(emailAddre);
        // The account goes to the success callback alongside this activity.
        registerRequest.send(new RegisterSuccessCallback(this, account), new RegisterErrorCallback(this));
    }
}
