/*
 * Checks the watch list tab, watching and unwatching from user search, and course search, each
 * against both the screen and the server. serverWatches asks the server for the signed-in user's
 * watch ids with the app's own WatchRequest and session token, so assertions see server state
 * rather than the app's cache. toggle clicks a watch button and waits for the given toast. The
 * user-search test ends unwatched, leaving that account's server watches as it found them.
 */
package net.sydetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import net.sydetia.app.android.ui.HomeActivity;
import net.sydetia.app.android.ui.SearchCourseActivity;
import net.sydetia.app.android.ui.SearchUserActivity;
import net.sydetia.app.android.ui.SettingActivity;
import net.sydetia.app.android.ui.UserDetailActivity;
import net.sydetia.app.android.ui.adapter.UserListAdapter;
import net.sydetia.app.android.ui.widget.ListPageView;
import net.sydetia.app.service.model.entity.CourseDetailMessage;
import net.sydetia.app.service.model.entity.UserLoginMessage;
import net.sydetia.app.service.model.response.BaseResponse;
import net.sydetia.app.service.model.response.UserListResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.ErrorListener;
import unnamed.UserSession;
import unnamed.WatchRequest;

/** The watch list tab, search users with watch and unwatch, and search courses. */
public class WatchAndSearchTest extends AppTestBase {

    @Test
    public void watchListTabIsSortedWithGroupTagsAndOpensUserDetail() {
        login("zhangsan", "123456");
        HomeActivity home = start(HomeActivity.class);
        // Tab 2 is the watch list. Its fragment and view may not exist yet, so the wait checks
        // both before checking the row count.
        home.setCurrentItem(2);
        await(() -> home.mOthersFragment != null && home.mOthersFragment.getView() != null
                && ((ListPageView) home.mOthersFragment.getView().findViewById(R.id.content_lv)).getCachedAdapter().getCount() == 3);
        ListPageView list = (ListPageView) home.mOthersFragment.getView().findViewById(R.id.content_lv);
        UserListAdapter adapter = (UserListAdapter) list.getCachedAdapter();
        // Each of the three watched users starts a different letter group, so every row must carry
        // the group-first flag and show its own tag: A, L or #.
        String[] names = {"alice", "李四", "9号"}, tags = {"A", "L", "#"};
        for (int i = 0; i < 3; i++) {
            UserLoginMessage user = (UserLoginMessage) adapter.getItem(i);
            assertEquals(names[i], user.nickname);
            assertTrue(user.mGroupFirstFlag);
            assertEquals(tags[i], ((TextView) adapter.getView(i, null, list).findViewById(R.id.user_group_tag_tv)).getText().toString());
        }
        // The session keeps its own copy of the watch list, which holds three entries here.
        assertEquals(3, UserSession.getWatchList().getSize());
        // a recycled row that showed alice's avatar shows the default one for 李四, who has none
        View recycled = adapter.getView(0, null, list);
        assertNull(((NetworkImageView) adapter.getView(1, recycled, list).findViewById(R.id.user_avatar_iv)).getImageURL());

        adapter.getView(1, null, list).performClick();
        Intent next = nextStarted(home);
        assertEquals(UserDetailActivity.class.getName(), next.getComponent().getClassName());
        // The clicked row's user reaches the detail screen as a serializable extra, here id 2.
        assertEquals(2, ((UserLoginMessage) next.getSerializableExtra(UserDetailActivity.STR_USER_MESSAGE_KEY)).id);

        // after logout the next user's tab lists that user's watches from the server
        click(start(SettingActivity.class), R.id.setting_loginout_tv);
        login("lisi88", "654321");
        HomeActivity second = start(HomeActivity.class);
        second.setCurrentItem(2);
        // The wait is for one row, not the three the first user had.
        await(() -> second.mOthersFragment != null && second.mOthersFragment.getView() != null
                && ((ListPageView) second.mOthersFragment.getView().findViewById(R.id.content_lv)).getCachedAdapter().getCount() == 1);
    }

    @Test
    public void searchUsersThenWatchAndUnwatch() {
        login("bob123", "bob12345");
        SearchUserActivity search = start(SearchUserActivity.class);
        click(search, R.id.search_tv);
        assertEquals(search.getString(R.string.search_user_hint), lastToast());
        // An empty keyword shows the hint and does not create the adapter.
        assertNull(search.mAdapter);

        ((EditText) search.findViewById(R.id.search_et)).setText("王");
        click(search, R.id.search_tv);
        await(() -> search.mAdapter != null && search.mAdapter.getCount() == 1);
        assertEquals("王五", ((UserLoginMessage) search.mAdapter.getItem(0)).nickname);
        // The same row view is reused for every toggle below, so its selected state must follow
        // each server reply.
        TextView watch = (TextView) search.mAdapter.getView(0, null, search.mListView).findViewById(R.id.user_attention_tv);

        toggle(watch, "关注成功");
        assertTrue(watch.isSelected());
        assertTrue(UserSession.isWatched(5));
        // The server now holds exactly one watch for this user, id 5.
        assertEquals(List.of(5), serverWatches());

        toggle(watch, "取消关注成功");
        assertFalse(watch.isSelected());
        assertFalse(UserSession.isWatched(5));
        assertEquals(List.of(), serverWatches());

        // watched again, the cached list still holds the user once
        toggle(watch, "关注成功");
        assertEquals(1, UserSession.getWatchList().getSize());
        // Unwatching last leaves this account with no watches on the server.
        toggle(watch, "取消关注成功");
    }

    @Test
    public void searchCoursesByChineseKeyword() {
        login("zhangsan", "123456");
        SearchCourseActivity search = start(SearchCourseActivity.class);
        click(search, R.id.search_tv);
        assertEquals(search.getString(R.string.search_course_hint), lastToast());

        EditText keyword = (EditText) search.findViewById(R.id.search_et);
        keyword.setText("没有这门课");
        click(search, R.id.search_tv);
        // A search with no match still creates an adapter, which stays empty, and shows the
        // search_null toast.
        await(() -> search.mAdapter != null);
        assertEquals(search.getString(R.string.search_null), lastToast());
        assertEquals(0, search.mAdapter.getCount());

        keyword.setText("选修课1");
        click(search, R.id.search_tv);
        // The adapter already exists from the previous search, so the wait is on the count rather
        // than on the adapter itself. The keyword matches by substring, so the course ending in 10
        // comes back too, after the one ending in 1.
        await(() -> search.mAdapter.getCount() == 2);
        assertEquals("选修课1", ((CourseDetailMessage) search.mAdapter.getItem(0)).name);
        assertEquals("选修课10", ((CourseDetailMessage) search.mAdapter.getItem(1)).name);
    }

    private static void toggle(TextView watch, String toast) {
        // Clearing the toasts first stops an identical toast from an earlier toggle from ending
        // the wait before this click is answered.
        ShadowToast.reset();
        watch.performClick();
        await(() -> toast.equals(lastToast()));
    }

    /** The signed-in user's watches as the server holds them, asked through the app's own request. */
    private static List<Integer> serverWatches() {
        final UserListResponse[] reply = new UserListResponse[1];
        WatchRequest request = new WatchRequest("test", WatchRequest.TYPE_LIST);
        request.setToken(UserSession.getToken());
        // The class overload makes the reply a UserListResponse, which the cast relies on.
        request.send(UserListResponse.class, (BaseResponse response) -> reply[0] = (UserListResponse) response,
                (ErrorListener) error -> {
                    throw new AssertionError(error);
                });
        await(() -> reply[0] != null);
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in the order the server lists them.
        for (int i = 0; i < reply[0].getSize(); i++) {
            ids.add(reply[0].get(i).id);
        }
        return ids;
    }
}
