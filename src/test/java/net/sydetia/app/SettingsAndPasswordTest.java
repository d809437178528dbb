/*
 * Drives the settings, change-password and URL confirm screens and checks both what they show and
 * what the server holds afterwards. The call helper sends an ApiRequest directly, turns any error
 * callback into a test failure and waits for the first reply. This lets a test probe or restore
 * server state without a screen. The password test changes a password that other tests log in
 * with, so it puts the old one back in a finally block.
 */
package net.sydetia.app;

import static net.sydetia.app.LoginAndAccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.sydetia.app.android.ui.CommonUrlJumpActivity;
import net.sydetia.app.android.ui.LoginActivity;
import net.sydetia.app.android.ui.ModifyPWActivity;
import net.sydetia.app.android.ui.SettingActivity;
import net.sydetia.app.service.model.response.BaseResponse;

import org.junit.Test;

import unnamed.ApiRequest;
import unnamed.ChangePasswordRequest;
import unnamed.ErrorListener;
import unnamed.PreferenceStore;
import unnamed.UserSession;
import unnamed.WatchRequest;

/** Settings and logout, change password, the URL confirm screen. */
public class SettingsAndPasswordTest extends AppTestBase {

    private static BaseResponse call(ApiRequest<BaseResponse> request, Class<?> type) {
        final BaseResponse[] reply = new BaseResponse[1];
        ErrorListener fail = error -> {
            throw new AssertionError(error);
        };
        // A null type uses the send overload that takes no response class; otherwise the reply is
        // read as the given class.
        if (type == null) {
            request.send(response -> reply[0] = response, fail);
        } else {
            request.send(type, response -> reply[0] = response, fail);
        }
        await(() -> reply[0] != null);
        return reply[0];
    }

    @Test
    public void logoutEndsTheServerSessionAndLeadsToLogin() {
        String token = login("alice1", "alice123").getToken();
        // Saving credentials first gives logout a stored password to clear, which the last
        // assertion of this block checks.
        UserSession.saveCredentials(org.robolectric.RuntimeEnvironment.getApplication(), "alice1", "alice123");
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.setting_loginout_tv);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertNull(UserSession.getLoginUser());
        assertEquals("", PreferenceStore.getInstance(a, UserSession.USER_PREFS).getString(UserSession.KEY_PASSWORD));

        WatchRequest watches = new WatchRequest("test", WatchRequest.TYPE_LIST);
        watches.setToken(token);
        int status = 0;
        // The server may not have ended the session yet when logout returns, so the old token may
        // still work for a few requests; while it does, status stays 0. Up to 50 tries are allowed
        // before status 1, the refusal, must appear.
        for (int i = 0; i < 50 && status == 0; i++) {
            status = call(watches, BaseResponse.class).status;
        }
        assertEquals(1, status);
    }

    @Test
    public void changePasswordChecksRefusesWrongOldPasswordThenChangesIt() {
        login("bob123", "bob12345");
        ModifyPWActivity a = start(ModifyPWActivity.class);
        // The first three rows fail local checks, and each must show its own toast: a
        // five-character old password is treated like a missing one, a three-character new
        // password likewise, and the third row has a mismatched confirmation. The fourth row
        // passes these checks and reaches the server, so no toast is checked for it inside the
        // loop.
        String[][] checks = {{"12345", "newpass1", "newpass1"}, {"bob12345", "new", "new"},
                {"bob12345", "newpass1", "newpass2"}, {"wrongold", "newpass1", "newpass1"}};
        int[] toasts = {R.string.modifypw_no_old_password, R.string.modifypw_no_new_password,
                R.string.modifypw_error_confirm_password, 0};
        for (int i = 0; i < checks.length; i++) {
            type(a, R.id.old_pw_et, checks[i][0]);
            type(a, R.id.new_pw_et, checks[i][1]);
            type(a, R.id.confirm_pw_et, checks[i][2]);
            click(a, R.id.top_right_tv);
            if (toasts[i] != 0) {
                assertEquals(a.getString(toasts[i]), lastToast());
            }
        }
        // The progress bar hides once the server has answered the fourth attempt. Its
        // wrong-old-password message is then shown, and the screen stays open.
        await(() -> a.progressbar_ll.getVisibility() == View.GONE);
        assertEquals("原密码错误", lastToast());
        assertFalse(a.isFinishing());

        // Only the old password is retyped; the new and confirm fields still hold the matching
        // pair from the last attempt.
        type(a, R.id.old_pw_et, "bob12345");
        click(a, R.id.top_right_tv);
        await(a::isFinishing);
        try {
            assertEquals(a.getString(R.string.edit_success), lastToast());
            assertEquals("newpass1", PreferenceStore.getInstance(a, UserSession.USER_PREFS).getString(UserSession.KEY_PASSWORD));
            assertEquals("Bob", login("bob123", "newpass1").getNickName());
        } finally {
            ChangePasswordRequest undo = new ChangePasswordRequest("test");
            undo.setOldPassword("newpass1");
            undo.setNewPassword("bob12345");
            call(undo, null);
        }
    }

    @Test
    public void urlConfirmOpensTheUrlOrClosesWithoutExtras() {
        String url = UserSession.getFeedbackUrl(12);
        CommonUrlJumpActivity a = start(CommonUrlJumpActivity.class,
                new Intent().putExtra(CommonUrlJumpActivity.STR_JUMP_URL, url));
        // Continue opens the URL through an ACTION_VIEW intent; back closes the screen.
        click(a, R.id.goon_btn);
        Intent view = nextStarted(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(url), view.getData());
        click(a, R.id.back_btn);
        assertTrue(a.isFinishing());

        // Without the URL extra, the screen finishes at once.
        assertTrue(start(CommonUrlJumpActivity.class).isFinishing());
    }
}
