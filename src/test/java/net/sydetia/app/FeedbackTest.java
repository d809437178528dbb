/*
 * Checks the two feedback screens: the one settings opens, with send and cancel in its title bar,
 * and the vertical one, which closes on a downward swipe. Swipes go as bare touch events straight
 * to the activity, so its own gesture handling decides the outcome.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.sydetia.app.android.ui.FeedbackActivity;
import net.sydetia.app.android.ui.FeedbackVerticalActivity;
import net.sydetia.app.android.ui.SettingActivity;

import org.junit.Test;

/** The feedback screens (from settings, and the vertical one the home menu opens). */
public class FeedbackTest extends AppTestBase {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends a two-event gesture, down at (x1, y1) and up at (x2, y2) 100 ms later, with no move
     * events between, so the screen must judge the swipe from those two points alone.
     */
    static void swipe(Activity activity, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void settingsOpensFeedbackWithSendAndCancel() {
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.setting_feedback_rl);
        FeedbackActivity feedback = start(FeedbackActivity.class, nextStarted(setting));
        assertEquals("意见反馈", text(feedback, R.id.main_title));
        assertEquals("发送", text(feedback, R.id.top_right_tv));
        ((EditText) feedback.findViewById(R.id.feedback_content_et)).setText("很好用");
        click(feedback, R.id.top_right_tv);
        // Sending keeps the screen open; only cancel closes it.
        assertFalse(feedback.isFinishing());
        assertEquals("取消", text(feedback, R.id.top_left_tv));
        click(feedback, R.id.top_left_tv);
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void verticalFeedbackClosesOnASwipeDownFromTheTopOnly() {
        FeedbackVerticalActivity feedback = start(FeedbackVerticalActivity.class);
        assertEquals("意见反馈", text(feedback, R.id.main_title));
        View root = feedback.getWindow().getDecorView();
        int w = root.getWidth();
        int h = root.getHeight();
        // A full-width sideways swipe through the middle must leave the screen open, while a
        // top-to-bottom one down the middle closes it.
        swipe(feedback, 1, h / 2f, w - 1, h / 2f);
        assertFalse(feedback.isFinishing());
        swipe(feedback, w / 2f, 1, w / 2f, h - 1);
        assertTrue(feedback.isFinishing());
    }
}
