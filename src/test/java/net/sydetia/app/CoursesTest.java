/*
 * Checks course lists that load page by page: the courses tab on the home screen and the per-user
 * CourseListActivity. A ListPageView's cached adapter grows as pages arrive, so tests wait on its
 * count. The CoursesListLoader, found through the content fragment's LoaderManager under id 0,
 * tells whether another page is wanted. The fixed counts rest on the server's data: the signed-in
 * user has 12 courses (a full page of 10 plus 2) and user 2 has one.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import net.sydetia.app.android.ui.CourseInfoActivity;
import net.sydetia.app.android.ui.CourseListActivity;
import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.entity.CourseDetailMessage;

import org.junit.Test;

import unnamed.CoursesListLoader;

/** The courses tab and my courses list, and the rule of paging and hasMore. */
public class CoursesTest extends AppTestBase {

    private static ListPageView list(View root) {
        return (ListPageView) root.findViewById(R.id.content_lv);
    }

    private static String name(ListAdapter courses, int position) {
        // Rows are CourseDetailMessage objects, so getItem can be cast and read for its name.
        return ((CourseDetailMessage) courses.getItem(position)).name;
    }

    @Test
    public void coursesTabPagesOnScrollAndOpensACourse() {
        login("zhangsan", "123456");
        HomeActivity home = start(HomeActivity.class);
        home.setCurrentItem(HomeActivity.INT_TAB_COURSE);
        ListPageView list = list(home.mCoursesFragment.getView());
        ListAdapter courses = list.getCachedAdapter();
        // The first page holds 10 rows; scrolling to the last of them, position 9, asks for the
        // next page, which brings the total to 12.
        await(() -> courses.getCount() == 10);
        list.smoothScrollToPosition(9);
        await(() -> courses.getCount() == 12);
        assertEquals("软件工程", name(courses, 0));
        assertEquals("选修课10", name(courses, 11));
        // a recycled row that showed 软件工程's logo shows the default one for Java程序设计, which has none
        View recycled = courses.getView(0, null, list);
        assertNull(((NetworkImageView) courses.getView(1, recycled, list).findViewById(R.id.trend_course_icon_iv)).getImageURL());
        // Clicking the row starts the course screen with the whole course passed as a Serializable
        // extra, teacher included.
        courses.getView(1, null, list).performClick();
        Intent next = nextStarted(home);
        assertEquals(CourseInfoActivity.class.getName(), next.getComponent().getClassName());
        CourseDetailMessage course = (CourseDetailMessage) next.getSerializableExtra("courseinfo");
        assertEquals("Java程序设计", course.name);
        assertEquals("张三", course.teacher.nickname);
    }

    @Test
    public void myCoursesListNamesTheUserAndListsTheirCourses() {
        login("zhangsan", "123456");
        HomeActivity home = start(HomeActivity.class);
        // Page 3 is the "我" tab holding mMyDetailFragment; its view exists only once that page is
        // created, hence the wait.
        home.setCurrentItem(3);
        await(() -> home.mMyDetailFragment.getView() != null);
        home.mMyDetailFragment.getView().findViewById(R.id.my_course_rl).performClick();
        // The intent the tap launched is fed to the list screen, so the nickname and user id it
        // carries decide the title and whose courses load.
        CourseListActivity mine = start(CourseListActivity.class, nextStarted(home));
        assertEquals("张三的课程", ((TextView) mine.findViewById(R.id.main_title)).getText().toString());
        ListAdapter courses = list(mine.getWindow().getDecorView()).getCachedAdapter();
        await(() -> courses.getCount() == 10);
        // Without those extras the list screen finishes at once.
        assertTrue(start(CourseListActivity.class).isFinishing());
    }

    /** More pages are asked for only while the last page was full; a later page is appended. */
    @Test
    public void pagingGoesOnOnlyWhileTheLastPageWasFull() {
        login("zhangsan", "123456");
        CourseListActivity lisi = start(CourseListActivity.class,
                new Intent().putExtra("nickname", "李四").putExtra("userid", 2));
        ListPageView list = list(lisi.getWindow().getDecorView());
        // User 2 has one course, less than a full page, so the loader reports no more pages
        // straight away.
        await(() -> list.getCachedAdapter().getCount() == 1);
        assertEquals("软件工程", name(list.getCachedAdapter(), 0));
        assertFalse(loader(lisi).hasMore());

        CourseListActivity mine = start(CourseListActivity.class,
                new Intent().putExtra("nickname", "张三").putExtra("userid", 1));
        ListPageView full = list(mine.getWindow().getDecorView());
        await(() -> full.getCachedAdapter().getCount() == 10);
        CoursesListLoader loader = loader(mine);
        assertTrue(loader.hasMore());
        // After a full first page a scroll shows the footer while the next page loads; the
        // 2-course second page ends paging, and a later scroll leaves the footer hidden.
        loader.onScrolled(0, 1);
        assertEquals(View.VISIBLE, full.getFooterLayout().getVisibility());
        await(() -> full.getCachedAdapter().getCount() == 12);
        assertEquals("软件工程", name(full.getCachedAdapter(), 0));
        assertFalse(loader.hasMore());
        loader.onScrolled(0, 2);
        assertEquals(View.GONE, full.getFooterLayout().getVisibility());
    }

    private static CoursesListLoader loader(FragmentActivity activity) {
        // The loader must live in the fragment at R.id.activity_content under id 0; any other
        // layout makes this lookup or cast fail.
        return (CoursesListLoader) activity.getSupportFragmentManager().findFragmentById(R.id.activity_content)
                .getLoaderManager().getLoader(0);
    }
}
