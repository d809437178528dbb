/*
 * Base for the app's Robolectric tests. A StubServer starts once for each JVM on a port the OS
 * picks, and its host and port go into system properties before any test runs. Each test starts
 * signed out. The helpers start activities, run the paused main looper, poll conditions against
 * real time and sign in through the real login request. After each test, settle waits for both
 * background pools to drain, so no leftover callback touches the next test's session.
 */
package net.sydetia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import net.sydetia.app.service.model.response.UserLoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActivityStack;
import unnamed.ErrorListener;
import unnamed.ImageLoaderHolder;
import unnamed.LoginRequest;
import unnamed.ResponseListener;
import unnamed.UserSession;

/**
 * Runs the app as its manifest joins it, against the stand-in server started on a free port of this
 * machine; the sydetia.host / sydetia.port settings point the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Set when the class loads, so the server and the properties exist before the first activity
     * is built.
     */
    protected static final StubServer SERVER = startServer();

    private static StubServer startServer() {
        try {
            // Port 0 lets the OS pick a free port; server.port() reports the port actually chosen.
            StubServer server = StubServer.start(0);
            System.setProperty("sydetia.host", "127.0.0.1");
            System.setProperty("sydetia.port", String.valueOf(server.port()));
            return server;
        } catch (IOException e) {
            // Wrapped in an unchecked exception because a static initialiser cannot throw
            // IOException; the class then fails to load.
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void clearSession() {
        // Both are reset before every test, so no login or watch list carries over from an earlier
        // test.
        UserSession.saveLoginUser(null);
        UserSession.saveWatchList(null);
    }

    /**
     * Lets the loads and requests a test left running end while its session still stands, so they
     * reach no later test.
     */
    @After
    public void settle() throws Exception {
        // ModernAsyncTask's pool is a public static field, so getField finds it.
        // ImageLoaderHolder's "executor" is declared privately and needs setAccessible. get(null)
        // works because both fields are static.
        Field loads = Class.forName("android.support.v4.content.ModernAsyncTask").getField("THREAD_POOL_EXECUTOR");
        Field requests = ImageLoaderHolder.class.getDeclaredField("executor");
        requests.setAccessible(true);
        ThreadPoolExecutor[] pools = {(ThreadPoolExecutor) loads.get(null), (ThreadPoolExecutor) requests.get(null)};
        int quiet = 0;
        // The loop ends after three idle rounds in a row, or silently after 10 s of real time even
        // if work remains.
        for (long end = System.currentTimeMillis() + 10000; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            boolean idle = true;
            for (ThreadPoolExecutor pool : pools) {
                // A pool counts as idle only when it has no active thread and nothing queued.
                idle &= pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            }
            // A busy round resets the count: the sequence busy, idle, idle, idle gives quiet 0, 1,
            // 2, 3 and ends the loop. This lets a finished task's main-thread callback start more
            // work and be caught.
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** Runs the main looper, its clock going with the real one, until the condition holds (10 s at most). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idleFor advances the paused looper's clock by 20 ms and runs the tasks due by then.
            // The real sleep below gives worker threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The timeout is checked only after the condition, so a condition met on the last
            // round still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible in order.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work that the lifecycle calls posted before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Signs in through the app's own login request, as the login screen does. */
    protected static UserLoginResponse login(String account, String password) {
        // A one-element array, because the anonymous listener can capture only effectively final
        // locals.
        final UserLoginResponse[] reply = new UserLoginResponse[1];
        LoginRequest request = new LoginRequest("test");
        request.setLogin(account);
        request.setPassword(password);
        request.send(new ResponseListener<UserLoginResponse>() {
            @Override
            public void onResponse(UserLoginResponse response) {
                reply[0] = response;
            }
        }, (ErrorListener) error -> {
            throw new AssertionError(error);
        });
        await(() -> reply[0] != null);
        // Saved only after the reply arrives, so activities started afterwards see a signed-in
        // user.
        UserSession.saveLoginUser(reply[0]);
        return reply[0];
    }

    protected static Intent nextStarted(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the next one, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        // Clicks the view with that id, then idles the main looper so the click's effects are in
        // place.
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ActivityStack registers with the first application only; each test makes a new one. */
    protected static void registerActivityStack() {
        net.sydetia.app.android.SydetiaApplication.getInstance().registerListener(ActivityStack.getInstance());
    }
}
