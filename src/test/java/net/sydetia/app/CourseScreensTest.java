/*
 * Drives the course create and edit screens, the course dialog and the my-works list. Each test
 * signs in, then checks titles, button labels and which screen a tap starts. nextStarted reads the
 * intent a screen launched, so the launch can be checked without running the target screen.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import net.sydetia.app.android.ui.CommonUrlJumpActivity;
import net.sydetia.app.android.ui.CourseCreateActivity;
import net.sydetia.app.android.ui.CourseEditActivity;
import net.sydetia.app.android.ui.MyWorksListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CourseCreateDialog;

/** The course create and edit screens, CourseCreateDialog, and my works list with its menu. */
public class CourseScreensTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        // Casts to TextView, so the id must name a TextView in the activity's layout or this
        // throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void courseCreateAndEditScreens() {
        login("zhangsan", "123456");
        CourseCreateActivity create = start(CourseCreateActivity.class);
        assertEquals("创建课程", text(create, R.id.main_title));
        assertEquals("完成", text(create, R.id.top_right_tv));
        click(create, R.id.top_left_tv);
        // The top-left text closes the create screen; it is finishing right after the tap.
        assertTrue(create.isFinishing());

        CourseEditActivity edit = start(CourseEditActivity.class);
        assertEquals("编辑课程", text(edit, R.id.main_title));
        // The progress overlay turning GONE shows the edit screen's load is over, so the dialog
        // below opens on a settled screen.
        await(() -> edit.findViewById(R.id.progressbar_ll).getVisibility() == View.GONE);

        CourseCreateDialog dialog = new CourseCreateDialog(edit, 1);
        dialog.show();
        assertEquals("创建课程", ((TextView) dialog.findViewById(R.id.course_action_btn)).getText().toString());
        dialog.findViewById(R.id.course_action_btn).performClick();
        // One tap both dismisses the dialog and starts the create screen from the edit screen, as
        // the next check confirms.
        assertFalse(dialog.isShowing());
        assertEquals(CourseCreateActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
    }

    @Test
    public void myWorksListAndItsMenu() {
        login("zhangsan", "123456");
        MyWorksListActivity works = start(MyWorksListActivity.class);
        assertEquals("我的作业", text(works, R.id.main_title));
        ExpandableListView list = (ExpandableListView) works.findViewById(R.id.content_lv);
        // Three groups are expected from the signed-in account's works; waiting for them keeps the
        // menu tap off a half-loaded list.
        await(() -> list.getExpandableListAdapter().getGroupCount() == 3);
        click(works, R.id.top_right_btn);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("提交作品", ((TextView) menu.findViewById(R.id.course_action_btn)).getText().toString());
        menu.findViewById(R.id.course_action_btn).performClick();
        Intent next = nextStarted(works);
        assertEquals(CommonUrlJumpActivity.class.getName(), next.getComponent().getClassName());
        // Only the presence of jump_url is checked, not its value.
        assertTrue(next.hasExtra("jump_url"));
        // Opening the menu and using its action leaves the list open; only the top-left button
        // finishes it.
        assertFalse(works.isFinishing());
        click(works, R.id.top_left_btn);
        assertTrue(works.isFinishing());
    }
}
