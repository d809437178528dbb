/*
 * Checks the home screen's trends and me tabs on a home built by HomeTest.home: what each row
 * shows and which screen a click on it starts. clickFor clicks a row and returns the intent
 * recorded for the next started activity. text reads a TextView by id under any root view, so both
 * helpers work on fragment views.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import net.sydetia.app.android.ui.CommonUrlJumpActivity;
import net.sydetia.app.android.ui.CourseInfoActivity;
import net.sydetia.app.android.ui.CourseListActivity;
import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.MyWorksListActivity;
import net.sydetia.app.android.ui.SettingActivity;
import net.sydetia.app.android.ui.UserDetailActivity;
import net.sydetia.app.android.ui.WorksMarkListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The trends rows and where each leads, and the me tab with its rows. */
public class TrendsAndMeTest extends AppTestBase {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent clickFor(HomeActivity home, View row) {
        row.performClick();
        return nextStarted(home);
    }

    @Test
    public void trendRowsCycleThreeKindsEachLeadingToItsScreen() {
        HomeActivity home = HomeTest.home();
        View page = home.mTrendsFragment.getView();
        await(() -> page.findViewById(R.id.progressbar_ll).getVisibility() == View.GONE);
        ListView list = (ListView) page.findViewById(R.id.content_lv);
        // Robolectric does no layout pass, so the ListView has no child rows until populateItems
        // builds them; without it, getChildAt would give null.
        shadowOf(list).populateItems();
        // Row i carries course title suffix i and cycles through anonymous review, notice and
        // message, so row 3 repeats the kind and target screen of row 0.
        String[] kinds = {"匿评(", "通知(", "留言(", "匿评("};
        Class<?>[] screens = {WorksMarkListActivity.class, CourseInfoActivity.class, CommonUrlJumpActivity.class,
                WorksMarkListActivity.class};
        Intent[] opened = new Intent[4];
        for (int i = 0; i < 4; i++) {
            View row = list.getChildAt(i);
            assertEquals("分布式计算课程" + i, text(row, R.id.trend_course_title_tv));
            assertTrue(text(row, R.id.trend_message_tv).startsWith(kinds[i]));
            opened[i] = clickFor(home, row);
            assertEquals(screens[i].getName(), opened[i].getComponent().getClassName());
        }
        // The notice row opens the course screen on tab 2.
        assertEquals(2, opened[1].getIntExtra(CourseInfoActivity.STR_COURSE_INFO_TAB_KEY, 0));
        assertTrue(opened[2].getStringExtra(CommonUrlJumpActivity.STR_JUMP_URL).contains("/users/12/"));
        // The course row names no course: its screen says so and closes in onCreate.
        assertTrue(Robolectric.buildActivity(CourseInfoActivity.class, opened[1]).create().get().isFinishing());
        assertEquals("数据加载失败", lastToast());
        // The message row's intent carries the URL extra, so the URL confirm screen stays open,
        // unlike a start without that extra.
        assertFalse(start(CommonUrlJumpActivity.class, opened[2]).isFinishing());
    }

    @Test
    public void meTabShowsTheUserAndEachRowOpensItsScreen() {
        HomeActivity home = HomeTest.home();
        // Tab 3 is the me tab.
        HomeTest.tapTab(home, 3);
        View page = home.mMyDetailFragment.getView();
        // The name is filled in asynchronously, so the test waits for it before reading the ID
        // line.
        await(() -> "张三".equals(text(page, R.id.user_name_tv)));
        assertEquals("ID：1", text(page, R.id.user_id_tv));

        assertEquals(UserDetailActivity.class.getName(),
                clickFor(home, page.findViewById(R.id.user_detail_rl)).getComponent().getClassName());
        Intent courses = clickFor(home, page.findViewById(R.id.my_course_rl));
        // The courses row passes the user's id as userid, and the list screen titles itself with
        // that user's nickname followed by 的课程.
        assertEquals(1, courses.getIntExtra("userid", 0));
        assertEquals("张三的课程", ((TextView) start(CourseListActivity.class, courses)
                .findViewById(R.id.main_title)).getText().toString());
        assertEquals(MyWorksListActivity.class.getName(),
                clickFor(home, page.findViewById(R.id.my_work_rl)).getComponent().getClassName());
        Intent messages = clickFor(home, page.findViewById(R.id.my_message_rl));
        assertEquals(CommonUrlJumpActivity.class.getName(), messages.getComponent().getClassName());
        assertTrue(messages.getStringExtra(CommonUrlJumpActivity.STR_JUMP_URL).startsWith("http"));

        // Settings is started for a result with request code 0, so it is read through
        // getNextStartedActivityForResult; the settings screen returns RESULT_OK when it logs out.
        page.findViewById(R.id.my_setting_rl).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(0, settings.requestCode);
    }
}
