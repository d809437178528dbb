/*
 * Checks the home screen and the application object. Tabs are tapped through the indicator by
 * their visible text. Each page sets the title and whether the top-right button shows, and that
 * button's action depends on the page: the menu dialog on the first, user search on the third. The
 * back-key prompt, exitApp finishing every open screen, and onTrimMemory passing its level to
 * registered PageSelectListeners are covered too.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.CaptureActivity;

import java.util.ArrayList;

import net.sydetia.app.android.SydetiaApplication;
import net.sydetia.app.android.ui.AboutActivity;
import net.sydetia.app.android.ui.CourseCreateActivity;
import net.sydetia.app.android.ui.FeedbackVerticalActivity;
import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.SearchCourseActivity;
import net.sydetia.app.android.ui.SearchUserActivity;
import net.sydetia.app.android.ui.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HomeMenuDialog;
import unnamed.PageSelectListener;

/** The home tabs, title-bar button, exit prompt, exitApp and home menu; the application's memory trim. */
public class HomeTest extends AppTestBase {

    static HomeActivity home() {
        login("zhangsan", "123456");
        return start(HomeActivity.class);
    }

    /** Taps the tab that shows the page's title, as a user does. */
    static void tapTab(HomeActivity home, int page) {
        ArrayList<View> tabs = new ArrayList<>();
        // The tab is found by its text, CONTENT[page], among the indicator's views; the first
        // match is taken, so tab texts must be unique there.
        home.findViewById(R.id.indicator).findViewsWithText(tabs, home.CONTENT[page], View.FIND_VIEWS_WITH_TEXT);
        tabs.get(0).performClick();
        // Idling the main looper runs the page change and its title and button updates before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSetTitleAndButtonAndFirstBackOnlyPrompts() {
        HomeActivity home = home();
        String[] titles = {"动态", "课程", "关注", "我"};
        boolean[] button = {true, true, true, false};
        // Going from page 3 down to 0 moves the page on each tap and leaves page 0 selected for
        // the menu check after the loop.
        for (int page = 3; page >= 0; page--) {
            tapTab(home, page);
            assertEquals(titles[page], ((TextView) home.findViewById(R.id.main_title)).getText().toString());
            assertEquals(button[page], home.findViewById(R.id.top_right_btn).getVisibility() == View.VISIBLE);
        }
        click(home, R.id.top_right_btn);
        // On page 0 the top-right button opens the HomeMenuDialog, which is dismissed before
        // moving to page 2.
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeMenuDialog);
        ShadowDialog.getLatestDialog().dismiss();
        tapTab(home, 2);
        click(home, R.id.top_right_btn);
        assertEquals(SearchUserActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // The first back press is consumed and only shows the prompt; the screen keeps running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void menuItemsOpenTheirScreensAndCloseTheMenu() {
        HomeActivity home = home();
        int[] items = {R.id.home_menu_add_course_tv, R.id.home_menu_scan_tv, R.id.home_menu_search_tv,
                R.id.home_menu_feedback_tv};
        Class<?>[] screens = {CourseCreateActivity.class, CaptureActivity.class, SearchCourseActivity.class,
                FeedbackVerticalActivity.class};
        // Each item click closes the menu, so the menu is reopened on every pass and the latest
        // dialog is the one just shown.
        for (int i = 0; i < items.length; i++) {
            click(home, R.id.top_right_btn);
            Dialog menu = ShadowDialog.getLatestDialog();
            assertTrue(menu.isShowing());
            menu.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
            assertFalse(menu.isShowing());
        }
    }

    @Test
    public void exitAppFinishesEveryOpenScreen() {
        // The activity stack is registered before any screen starts, so all three screens below
        // start after it.
        registerActivityStack();
        HomeActivity home = home();
        SettingActivity setting = start(SettingActivity.class);
        AboutActivity about = start(AboutActivity.class);
        SydetiaApplication.getInstance().exitApp();
        assertTrue(home.isFinishing() && setting.isFinishing() && about.isFinishing());
    }

    @Test
    public void memoryTrimReachesPageSelectListenersWithTheLevel() {
        // A one-element array lets the anonymous listener record the value; -1 is no trim level,
        // so the wait cannot pass before a call.
        final int[] level = {-1};
        SydetiaApplication app = SydetiaApplication.getInstance();
        app.registerListener(new PageSelectListener() {
            @Override
            public void onPageSelected(int position) {
                level[0] = position;
            }
        });
        // The trim level arrives as onPageSelected's position argument; the test waits for it, so
        // the hand-off may come after onTrimMemory returns.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        await(() -> level[0] == ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
    }
}
