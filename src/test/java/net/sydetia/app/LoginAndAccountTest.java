/*
 * Drives login, forgot-password and register through their forms and reads each outcome from the
 * last toast. Local checks run in a fixed order (account present, account format, password, mail
 * format), so a toast shows which check stopped the form. A too-short password yields no_password,
 * which the rule tests use as proof that the account passed. Server calls are awaited through the
 * progress overlay turning GONE or the screen finishing.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.LoginActivity;
import net.sydetia.app.android.ui.RegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FindPasswordDialog;
import unnamed.PreferenceStore;
import unnamed.UserSession;

/** Login, the forgot-password dialog and register; and the validation rules those screens use. */
public class LoginAndAccountTest extends AppTestBase {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The returned text means something only if the click showed a new toast; otherwise it is
     * whatever was shown last.
     */
    private static String login(LoginActivity a, String account, String password) {
        type(a, R.id.user_name_et, account);
        type(a, R.id.password_et, password);
        click(a, R.id.login_btn);
        return lastToast();
    }

    private static String register(RegisterActivity a, String account, String password, String mail) {
        type(a, R.id.user_nickname_et, account);
        type(a, R.id.password_et, password);
        type(a, R.id.user_email_et, mail);
        click(a, R.id.register_btn);
        return lastToast();
    }

    @Test
    public void loginChecksFailsOnWrongPasswordThenSignsInAndSavesCredentials() {
        LoginActivity a = start(LoginActivity.class);
        // A single space counts as no account, a space inside the account breaks its format, and
        // five characters are too short for a password.
        assertEquals(a.getString(R.string.no_account), login(a, " ", "123456"));
        assertEquals(a.getString(R.string.account_format_error), login(a, "zhang san", "123456"));
        assertEquals(a.getString(R.string.no_password), login(a, "zhangsan", "12345"));

        login(a, "zhangsan", "1234567");
        await(() -> a.progressbar_ll.getVisibility() == View.GONE);
        // The server's reason is placed into the login_fail text.
        assertEquals(a.getString(R.string.login_fail, "用户名或密码错误"), lastToast());
        assertFalse(a.isFinishing());

        login(a, "zhangsan", "123456");
        await(a::isFinishing);
        assertEquals(HomeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals("张三", UserSession.getNickname());
        PreferenceStore saved = PreferenceStore.getInstance(a, UserSession.USER_PREFS);
        // The value saved under KEY_NICKNAME is the account that was typed, not the nickname the
        // session holds.
        assertEquals("zhangsan", saved.getString(UserSession.KEY_NICKNAME));
        assertEquals("123456", saved.getString(UserSession.KEY_PASSWORD));
    }

    @Test
    public void forgotPasswordDialogChecksTheAccountAndCancels() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.forget_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FindPasswordDialog && dialog.isShowing());
        EditText account = dialog.findViewById(R.id.findpwd_email_et);
        View submit = dialog.findViewById(R.id.findpwd_email_btn);

        submit.performClick();
        assertEquals(a.getString(R.string.no_account), lastToast());
        account.setText("zhang san");
        submit.performClick();
        assertEquals(a.getString(R.string.account_format_error), lastToast());
        // A valid mail passes every local check, so the toast count must stay the same; no server
        // reply is checked.
        int toasts = ShadowToast.shownToastCount();
        account.setText("zhangsan@example.com");
        submit.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());

        dialog.findViewById(R.id.findpwd_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerChecksRefusesTakenNameThenCreatesAccountAndCloses() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.register_account);
        assertEquals(RegisterActivity.class.getName(), nextStarted(login).getComponent().getClassName());

        RegisterActivity a = start(RegisterActivity.class);
        assertEquals(a.getString(R.string.no_account), register(a, "", "123456", "new@example.com"));
        assertEquals(a.getString(R.string.no_password), register(a, "newuser", "12345", "new@example.com"));
        assertEquals(a.getString(R.string.account_format_error), register(a, "new user", "123456", "new@example.com"));
        assertEquals(a.getString(R.string.email_format_error), register(a, "newuser", "123456", "new.example.com"));

        // The taken account passes the local checks and the server refuses it; its reason fills
        // register_fail.
        register(a, "zhangsan", "123456", "fresh@example.com");
        await(() -> a.progressbar_ll.getVisibility() == View.GONE);
        assertEquals(a.getString(R.string.register_fail, "该用户名已被注册"), lastToast());
        assertFalse(a.isFinishing());

        // A name that changes with the clock keeps each run clear of an account an earlier run
        // created.
        String name = "reg" + System.nanoTime() % 1000000;
        register(a, name, "secret7", name + "@example.com");
        await(a::isFinishing);
        assertEquals(a.getString(R.string.welcome_register, name), lastToast());
        // The two-argument login is the base class's, not this class's helper; it proves the new
        // account signs in with its password.
        assertEquals(name, login(name, "secret7").getNickName());
    }

    /** ValidateUtil's rules as login (account or mail) and register (account only) apply them. */
    @Test
    public void accountAndMailRules() {
        LoginActivity a = start(LoginActivity.class);
        String format = a.getString(R.string.account_format_error);
        String passed = a.getString(R.string.no_password);
        // This is 25 characters of letters, digits and underscores; one more, 26, fails the format
        // check.
        String longest = "a_345678901234567890123_5";
        assertEquals(passed, login(a, "张三_01", "1"));
        assertEquals(passed, login(a, longest, "1"));
        assertEquals(format, login(a, longest + "6", "1"));
        assertEquals(format, login(a, "zhang-san", "1"));
        // Login takes a mail address as the account, but its domain needs a dot, so
        // zhangsan@example is refused.
        assertEquals(passed, login(a, "Zhang.San@example.com", "1"));
        assertEquals(format, login(a, "zhangsan@example", "1"));

        RegisterActivity r = start(RegisterActivity.class);
        // Register refuses a mail address as the account, and its mail field also needs a dotted
        // domain.
        assertEquals(format, register(r, "zhangsan@example.com", "123456", "zhangsan@example.com"));
        assertEquals(r.getString(R.string.email_format_error), register(r, "zhangsan", "123456", "zhangsan@example"));
    }
}
