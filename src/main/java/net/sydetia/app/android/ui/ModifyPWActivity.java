/*
 * Change-password form with old, new and confirmation fields. The title-bar right button, as icon
 * or text, calls modifyPassword, which checks the fields in turn and stops at the first failure
 * with a toast. It then sends a ChangePasswordRequest whose success callback is given the new
 * password and whose error handler, from ErrorHandlerFactory, is given progressbar_ll. Other
 * clicks go to the parent handler.
 */
package net.sydetia.app.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import net.sydetia.app.R;

import unnamed.ModifyPasswordCallback;
import unnamed.ToastUtil;
import unnamed.UserSession;
import unnamed.ErrorHandlerFactory;
import unnamed.ChangePasswordRequest;

public class ModifyPWActivity extends SwipeBackActivity {
    
    private EditText old_pw_et;
    private EditText new_pw_et;
    private EditText confirm_pw_et;
    /**
     * Public progress view; it is handed to the error handler and made visible after the request
     * is sent.
     */
    public View progressbar_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources res = getResources();
        setTitleBarStyle(res.getString(R.string.cancel), res.getString(R.string.modify_password), res.getString(R.string.finish));
        addContentView(R.layout.activity_modifypw);
        initViews();
    }

    private void initViews() {
        old_pw_et = (EditText) findViewById(R.id.old_pw_et);
        new_pw_et = (EditText) findViewById(R.id.new_pw_et);
        confirm_pw_et = (EditText) findViewById(R.id.confirm_pw_et);
        progressbar_ll = findViewById(R.id.progressbar_ll);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.top_right_btn:
        // Either right-button variant submits; these clicks are not forwarded to super.onClick.
        case R.id.top_right_tv: {
            modifyPassword();
            break;
        }
        default: {
            super.onClick(v);
            break;
        }
        }
    }

    private void modifyPassword() {
        // Unlike login and register, none of these values is trimmed, so spaces count toward the
        // minimum length.
        String old_pw = old_pw_et.getText().toString();
        String new_pw = new_pw_et.getText().toString();
        String confirm_pws = confirm_pw_et.getText().toString();
        // Checks run in order: old password length, then new password length, then confirmation
        // match.
        if (TextUtils.isEmpty(old_pw) || old_pw.length() < UserSession.PASSWORD_MIN_LENGTH) {
            ToastUtil.showShort(ModifyPWActivity.this, R.string.modifypw_no_old_password);
            return;
        }
        
        if (TextUtils.isEmpty(new_pw) || new_pw.length() < UserSession.PASSWORD_MIN_LENGTH) {
            ToastUtil.showShort(ModifyPWActivity.this, R.string.modifypw_no_new_password);
            return;
        } 
        
        // TextUtils.equals compares the text exactly, so "abc123" and "abc124" are rejected.
        if(!TextUtils.equals(new_pw, confirm_pws)){
            ToastUtil.showShort(ModifyPWActivity.this, R.string.modifypw_error_confirm_password);
            return;
        }
        
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(this);
        changePasswordRequest.setOldPassword(old_pw);
        changePasswordRequest.setNewPassword(new_pw);
        // The new password goes to the success callback, and true is passed to the error handler
        // with the progress view.
        changePasswordRequest.send(new ModifyPasswordCallback(this, new_pw), ErrorHandlerFactory.createErrorHandler(progressbar_ll, true));
        
        hideSoftInput();
        // The keyboard is hidden and the progress view shown only after send has been called.
        progressbar_ll.setVisibility(View.VISIBLE);
    }
    
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The old-password field supplies the window token for hiding the keyboard.
            imm.hideSoftInputFromWindow(old_pw_et.getWindowToken(), 0);
        }
    }
}
