/*
 * Checks the rules shared by every request: RetryPolicy timeouts and limits, and errors reaching
 * the main thread after retries. It also checks that ExecutorResponseDelivery drops output for
 * cancelled requests, and that a destroyed screen or fragment gets no reply. The destroy tests
 * must act in the gap after a request thread posts its delivery and before the main looper runs
 * it; awaitDeliveryPosted finds that moment by reading the main queue.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import net.sydetia.app.android.ui.CourseListActivity;
import net.sydetia.app.android.ui.LoginActivity;
import net.sydetia.app.service.model.response.BaseResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiError;
import unnamed.CoursesListLoader;
import unnamed.ExecutorResponseDelivery;
import unnamed.GsonRequest;
import unnamed.ImageLoaderHolder;
import unnamed.Response;
import unnamed.RetryPolicy;
import unnamed.UserSession;

/** Rules every request rests on: retry and delivery, cancel on destroy. */
public class RequestPipelineTest extends AppTestBase {

    /** Waits, without running the main looper, until a request thread has posted a delivery to it. */
    private static void awaitDeliveryPosted() throws Exception {
        // Reflection walks the queue's pending list, MessageQueue.mMessages linked by
        // Message.next, without running any message.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Field head = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        // Polls every millisecond for up to 10 seconds, then fails the test.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(1)) {
            // The queue locks on itself while adding messages, so holding that lock gives a
            // consistent walk.
            synchronized (queue) {
                for (Message m = (Message) head.get(queue); m != null; m = (Message) next.get(m)) {
                    // Deliveries are matched by the callback class's simple name, so this depends
                    // on that name being DeliveryRunnable.
                    if (m.getCallback() != null && m.getCallback().getClass().getSimpleName().equals("DeliveryRunnable")) {
                        return;
                    }
                }
            }
        }
        fail("no delivery posted");
    }

    @Test
    public void retryPolicyBacksOffAndGivesUpAfterItsLimit() throws ApiError {
        RetryPolicy standard = new RetryPolicy();
        // The default starts at 2500 ms and allows one retry, after which the timeout is 5000 ms;
        // a second retry rethrows the very error it was given.
        assertEquals(2500, standard.getTimeout());
        standard.retry(new ApiError("first"));
        assertEquals(1, standard.getRetryCount());
        assertEquals(5000, standard.getTimeout());
        ApiError last = new ApiError("second");
        try {
            standard.retry(last);
            fail("one retry only");
        } catch (ApiError thrown) {
            assertSame(last, thrown);
        }

        RetryPolicy custom = new RetryPolicy(1000, 2, 0.5f);
        custom.retry(last);
        custom.retry(last);
        // The custom numbers fit timeout × (1 + multiplier) per retry: 1000 → 1500 → 2250 over two
        // retries within a limit of 2.
        assertEquals(2250, custom.getTimeout());
    }

    @Test
    public void unreachableServerIsTriedTwiceThenTheErrorReachesTheMainThread() throws IOException {
        int closedPort;
        // Port 0 takes a free port; closing the socket at once leaves nothing listening there, so
        // the request fails fast.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        final List<Object> got = new ArrayList<Object>();
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>("http://127.0.0.1:" + closedPort + "/x",
                BaseResponse.class, got::add, error -> got.add(Looper.myLooper() == Looper.getMainLooper() ? error : "off main"));
        ImageLoaderHolder.executeRequest(request, this);
        await(() -> !got.isEmpty());
        assertTrue(got.get(0) instanceof ApiError);
        // Two retries were made before the error came through.
        assertEquals(2, request.getRetryPolicy().getRetryCount());
    }

    @Test
    public void deliveryHandsOnResultOrErrorAndSkipsCancelledRequests() {
        final List<Object> got = new ArrayList<Object>();
        // Runnable::run executes each delivery inline, so results land in got at once and in call
        // order.
        ExecutorResponseDelivery delivery = new ExecutorResponseDelivery(Runnable::run);
        GsonRequest<BaseResponse> request = new GsonRequest<BaseResponse>("u", BaseResponse.class, got::add, got::add);
        BaseResponse result = new BaseResponse();
        ApiError error = new ApiError("e");

        delivery.postResponse(request, Response.success(result, null), () -> got.add("done"));
        delivery.postError(request, error);
        request.cancel();
        delivery.postResponse(request, Response.success(result, null), () -> got.add("done after cancel"));
        delivery.postError(request, error);
        // Before cancel the result, its completion runnable and the error all arrive; after it
        // none do.
        assertEquals(List.of(result, "done", error), got);
    }

    @Test
    public void destroyedScreenGetsNoLoginReply() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = screen.get();
        LoginAndAccountTest.type(a, R.id.user_name_et, "zhangsan");
        LoginAndAccountTest.type(a, R.id.password_et, "123456");
        a.findViewById(R.id.login_btn).performClick();
        awaitDeliveryPosted();
        // Destroying the screen while the reply is still queued must keep it from signing in or
        // starting another screen once the looper runs.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UserSession.getLoginUser());
        assertNull(nextStarted(a));
    }

    @Test
    public void destroyedFragmentGetsNoFurtherPage() throws Exception {
        login("zhangsan", "123456");
        Intent intent = new Intent().putExtra("nickname", "张三").putExtra("userid", 1);
        ActivityController<CourseListActivity> screen = Robolectric.buildActivity(CourseListActivity.class, intent).setup();
        final CoursesListLoader[] loader = new CoursesListLoader[1];
        await(() -> (loader[0] = (CoursesListLoader) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.activity_content).getLoaderManager().getLoader(0)).hasMore());
        // With a full first page, this scroll asks for the second page, whose reply is then caught
        // while still queued.
        loader[0].onScrolled(10, 2);
        awaitDeliveryPosted();
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page (2 of 12 courses) would have ended the paging.
        assertTrue(loader[0].hasMore());
    }
}
