/*
 * Exercises the course screens against the stub server's fixed data. openCourse signs in, taps a
 * row of the home screen's course list and builds CourseInfoActivity from the started intent with
 * a chosen role. The tests then follow intents from screen to screen, starting each next activity
 * from nextStarted. Lists filled in the background are read through their adapters inside await,
 * since counts change only after loads finish. Screens started with an empty intent are expected
 * to finish at once.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import net.sydetia.app.android.ui.CourseEditActivity;
import net.sydetia.app.android.ui.CourseInfoActivity;
import net.sydetia.app.android.ui.CourseNoticeDetailActivity;
import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.UserDetailActivity;
import net.sydetia.app.android.ui.UserListActivity;
import net.sydetia.app.android.ui.WorksDetailActivity;
import net.sydetia.app.android.ui.WorksMarkListActivity;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.entity.CourseDetailMessage;
import net.sydetia.app.service.model.entity.UserLoginMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CourseDetailDialog;
import unnamed.UserRole;

/** Course info tabs, menu dialog and lecturer row; works, marks and works detail; notices and comments; members. */
public class CourseContentTest extends AppTestBase {

    /** Signs in as 张三, taps the course at the position in the courses tab and opens it with the role. */
    private static CourseInfoActivity openCourse(int position, UserRole role) {
        // Every course test starts from a real login and the home screen, so the course list comes
        // from the stub server.
        login("zhangsan", "123456");
        HomeActivity home = start(HomeActivity.class);
        ListPageView list = (ListPageView) home.mCoursesFragment.getView().findViewById(R.id.content_lv);
        // The course adapter fills in the background; this waits until a row at the given position
        // exists.
        await(() -> list.getCachedAdapter().getCount() > position);
        list.getCachedAdapter().getView(position, null, list).performClick();
        // Building step by step lets mUserType be set after onCreate but before start, postCreate
        // and resume, so those later steps see the given role.
        ActivityController<CourseInfoActivity> c = Robolectric.buildActivity(CourseInfoActivity.class, nextStarted(home)).create();
        c.get().mUserType = role.code;
        CourseInfoActivity info = c.start().postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ListAdapter listOf(Fragment fragment) {
        // Reads the fragment's ListPageView through getCachedAdapter, so the count is that of the
        // adapter the view is using.
        return ((ListPageView) fragment.getView().findViewById(R.id.content_lv)).getCachedAdapter();
    }

    private static ExpandableListAdapter marksOf(View root) {
        return ((ExpandableListView) root.findViewById(R.id.content_lv)).getExpandableListAdapter();
    }

    private static Dialog openMenu(CourseInfoActivity info) {
        click(info, R.id.top_right_btn);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void courseInfoTabsByRoleAndLecturerRow() {
        // Course 1 opened as ADMIN shows the edit icon and the works fragment, with no marks
        // fragment.
        CourseInfoActivity own = openCourse(1, UserRole.ADMIN);
        assertEquals("详情", text(own, R.id.main_title));
        assertEquals("Java程序设计", text(own, R.id.course_name_tv));
        assertEquals("2014年秋季学期", text(own, R.id.course_xueqi_tv));
        assertEquals(View.VISIBLE, own.findViewById(R.id.course_detail_edit_more_iv).getVisibility());
        assertTrue(own.mCourseWorkListFragment != null && own.mWorksMarkListFragment == null);
        click(own, R.id.course_lecture_rl);
        Intent lecturer = nextStarted(own);
        assertEquals(UserDetailActivity.class.getName(), lecturer.getComponent().getClassName());
        // The lecturer row passes a UserLoginMessage under "usermessage"; here its id is 1.
        assertEquals(1, ((UserLoginMessage) lecturer.getSerializableExtra("usermessage")).id);
        ((ViewPager) own.findViewById(R.id.pager)).setCurrentItem(2);
        // Page 2 is the notices page: the title changes and the top-right menu button hides.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("通知", text(own, R.id.main_title));
        assertEquals(View.GONE, own.findViewById(R.id.top_right_btn).getVisibility());

        // Course 0 opened as STUDENT fills the lecturer label, hides the edit icon and shows the
        // marks fragment instead of the works one.
        CourseInfoActivity other = openCourse(0, UserRole.STUDENT);
        assertEquals("李四", text(other, R.id.course_lecture_tv));
        assertEquals(View.GONE, other.findViewById(R.id.course_detail_edit_more_iv).getVisibility());
        assertTrue(other.mWorksMarkListFragment != null && other.mCourseWorkListFragment == null);
        ExpandableListAdapter marks = marksOf(other.mWorksMarkListFragment.getView());
        // The student's marks list loads two groups.
        await(() -> marks.getGroupCount() == 2);

        // a course sent with no description shows the placeholder
        CourseDetailMessage bare = new CourseDetailMessage();
        bare.description = null;
        CourseInfoActivity none = start(CourseInfoActivity.class, new Intent().putExtra("courseinfo", bare));
        assertEquals("暂无描述", text(none, R.id.course_detail_desc));
    }

    @Test
    public void courseMenuDialogActsByMode() {
        CourseInfoActivity info = openCourse(0, UserRole.ADMIN);
        // the course screen asks for the exit menu and gets it every time
        for (int i = 0; i < 10; i++) {
            Dialog menu = openMenu(info);
            assertEquals("退出课程", ((TextView) menu.findViewById(R.id.course_action_btn)).getText().toString());
            menu.cancel();
        }
        String[] actions = {"编辑课程", "加入课程", "退出课程"};
        // Mode indexes actions for the expected label; only mode 1 hides the teachers button.
        for (int mode = 0; mode < 3; mode++) {
            Dialog menu = new CourseDetailDialog(info, mode);
            menu.show();
            assertEquals(actions[mode], ((TextView) menu.findViewById(R.id.course_action_btn)).getText().toString());
            assertEquals(mode == 1, menu.findViewById(R.id.course_teachers_btn).getVisibility() == View.GONE);
            // Clicking the action always dismisses the dialog. Only mode 0 starts
            // CourseEditActivity, and modes 1 and 2 start nothing.
            menu.findViewById(R.id.course_action_btn).performClick();
            assertFalse(menu.isShowing());
            Intent next = nextStarted(info);
            if (mode == 0) {
                assertEquals(CourseEditActivity.class.getName(), next.getComponent().getClassName());
            } else {
                assertNull(next);
            }
        }
        Dialog menu = openMenu(info);
        // The cancel button dismisses the dialog without starting anything.
        menu.findViewById(R.id.cancel).performClick();
        assertFalse(menu.isShowing());
    }

    @Test
    public void courseWorksToMarksToWorksDetail() {
        CourseInfoActivity info = openCourse(0, UserRole.ADMIN);
        ListAdapter works = listOf(info.mCourseWorkListFragment);
        // Two works rows must be loaded before row 0 is read.
        await(() -> works.getCount() == 2);
        // getView with a null convertView and a null parent builds a fresh row outside any list;
        // clicking it still starts the marks screen.
        View row = works.getView(0, null, null);
        assertEquals("已交作品3份 · 共5题", text(row, R.id.course_work_desc_tv));
        row.performClick();
        WorksMarkListActivity marksScreen = start(WorksMarkListActivity.class, nextStarted(info));
        assertEquals("需求分析报告", text(marksScreen, R.id.main_title));
        ExpandableListAdapter marks = marksOf(marksScreen.getWindow().getDecorView());
        // The marks screen for that work loads three groups, the first with two children; clicking
        // the first child opens the works detail screen.
        await(() -> marks.getGroupCount() == 3);
        assertEquals(2, marks.getChildrenCount(0));
        marks.getChildView(0, 0, false, null, null).performClick();
        WorksDetailActivity detail = start(WorksDetailActivity.class, nextStarted(marksScreen));
        assertEquals("第1题 90分", text(detail, R.id.main_title));
        // WorksDetailActivity started with an empty intent finishes at once.
        assertTrue(start(WorksDetailActivity.class).isFinishing());
    }

    @Test
    public void courseNoticesToComments() {
        CourseInfoActivity info = openCourse(0, UserRole.ADMIN);
        ((ViewPager) info.findViewById(R.id.pager)).setCurrentItem(2);
        // The notice fragment may not exist right after setCurrentItem, so the test waits for both
        // the fragment and its view.
        await(() -> info.mCourseNoticeListFragment != null && info.mCourseNoticeListFragment.getView() != null);
        ListAdapter notices = listOf(info.mCourseNoticeListFragment);
        // Two notices must load before row 0 is read and clicked.
        await(() -> notices.getCount() == 2);
        View row = notices.getView(0, null, null);
        assertEquals("第一次课改到周三", text(row, R.id.course_notice_title_tv));
        row.performClick();
        CourseNoticeDetailActivity detail = start(CourseNoticeDetailActivity.class, nextStarted(info));
        assertEquals("通知详情", text(detail, R.id.main_title));
        // Fully qualified because ListView is not imported.
        android.widget.ListView list = (android.widget.ListView) detail.findViewById(R.id.comment_lv);
        ListAdapter comments = list.getAdapter();
        await(() -> comments.getCount() == 2);
        // every comment row is laid out at once: the height set after the load takes effect
        await(() -> list.getChildCount() == 2);
        assertEquals("回复张三:报告写得不错", text(comments.getView(0, null, null), R.id.comment_content_tv));
    }

    @Test
    public void courseMembersListFromTheMenu() {
        CourseInfoActivity info = openCourse(0, UserRole.ADMIN);
        // The teachers button in the course menu opens the member list screen.
        openMenu(info).findViewById(R.id.course_teachers_btn).performClick();
        UserListActivity members = start(UserListActivity.class, nextStarted(info));
        assertEquals("参课老师", text(members, R.id.main_title));
        // The list name label is shown and holds the course name.
        assertEquals(View.VISIBLE, members.findViewById(R.id.list_name_tv).getVisibility());
        assertEquals("软件工程", text(members, R.id.list_name_tv));
        ListAdapter users = ((ListPageView) members.findViewById(R.id.content_lv)).getCachedAdapter();
        await(() -> users.getCount() > 0);
        // UserListActivity started with an empty intent finishes at once.
        assertTrue(start(UserListActivity.class).isFinishing());
    }
}
