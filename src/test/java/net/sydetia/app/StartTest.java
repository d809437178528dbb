/*
 * Starts LoadingActivity from a fresh state and from saved credentials, waits for it to finish,
 * and checks which screen it started next. The first run also prints that screen's short class
 * name, so the result can be read from the console output.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.LoadingActivity;
import net.sydetia.app.android.ui.LoginActivity;

import org.junit.Test;

import unnamed.UserSession;

/**
 * Start: the loading screen leads to the login screen, or with saved credentials signs in
 * and opens the home screen. The README's start command runs this class and prints the screen.
 */
public class StartTest extends AppTestBase {

    @Test
    public void withoutSavedCredentialsReachesLogin() {
        LoadingActivity loading = start(LoadingActivity.class);
        await(() -> loading.isFinishing());
        Intent next = nextStarted(loading);
        System.out.println("Reached screen: " + next.getComponent().getShortClassName());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withSavedCredentialsSignsInAndReachesHome() {
        // Credentials saved before the start make the loading screen sign in. The session nickname
        // and the welcome toast then both carry the signed-in user's nickname.
        UserSession.saveCredentials(org.robolectric.RuntimeEnvironment.getApplication(), "zhangsan", "123456");
        LoadingActivity loading = start(LoadingActivity.class);
        await(() -> loading.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
        assertEquals("张三", UserSession.getNickname());
        assertTrue(lastToast().contains("张三"));
    }
}
