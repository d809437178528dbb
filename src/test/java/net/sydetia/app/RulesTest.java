/*
 * Checks three app helpers apart from any screen or server: ordering users by pinyin with letter
 * group tags, province and city index lookup with the location dialog built on it, and creating
 * and dropping a table with TableBuilder. addAndTag fills each user's pinyin, then sorts and tags
 * the whole list again on every call. tags renders the list as nickname:tag, with + on the head of
 * each group.
 */
package net.sydetia.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sydetia.app.service.model.entity.UserLoginMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import unnamed.Column;
import unnamed.ColumnType;
import unnamed.PinyinComparator;
import unnamed.PinyinUtil;
import unnamed.ProvinceCityWeightedDialog;
import unnamed.RegionTable;
import unnamed.TableBuilder;
import unnamed.UserListLoader;

/** Rules of the watch list, user search and profile edit: pinyin grouping, region lookup, and table building. */
public class RulesTest extends AppTestBase {

    @Test
    public void pinyinGroupingSortsByLetterWithTheRestLast() {
        List<UserLoginMessage> users = new ArrayList<>();
        // Latin and Chinese names share one letter order regardless of case. A leading digit or
        // underscore gives # and sorts after Z. Only the first of each run of equal tags carries
        // +.
        addAndTag(users, "张三", "9号", "alice", "李四", "Bob", "_x", "吕布");
        assertEquals("alice:A+ Bob:B+ 李四:L+ 吕布:L 张三:Z+ 9号:#+ _x:#", tags(users));

        // a user added to a tagged list, then sorted and tagged again, as a new watch does
        addAndTag(users, "阿狸");
        // The new A name sorts ahead of the old A head, which loses its +. Tagging therefore has
        // to clear the flag on users that are no longer first, not only set it on the new head.
        assertEquals("阿狸:A+ alice:A Bob:B+ 李四:L+ 吕布:L 张三:Z+ 9号:#+ _x:#", tags(users));
    }

    @Test
    public void regionLookupMapsNamesAndIndicesBothWays() {
        assertArrayEquals(new int[] {2, 1}, RegionTable.findIndices("广东深圳"));
        assertArrayEquals(new int[] {15, 0}, RegionTable.findIndices("湖南长沙"));
        assertArrayEquals(new int[] {0, 5}, RegionTable.findIndices("北京海淀"));
        // A known province with an unknown city gives city 0. An unknown province or null gives
        // {0, 0}, the same as the first province's first city.
        assertArrayEquals(new int[] {15, 0}, RegionTable.findIndices("湖南某地"));
        assertArrayEquals(new int[] {0, 0}, RegionTable.findIndices("火星"));
        assertArrayEquals(new int[] {0, 0}, RegionTable.findIndices(null));
        // Round trip over the whole table: each province name followed by each of its cities must
        // map back. The city is compared by name, not index, so a name repeated within a province
        // would still pass.
        for (int p = 0; p < RegionTable.provinceNames.length; p++) {
            String[] cities = RegionTable.citiesOf(p);
            for (String city : cities) {
                int[] found = RegionTable.findIndices(RegionTable.provinceNames[p] + city);
                assertEquals(p, found[0]);
                assertEquals(city, cities[found[1]]);
            }
        }

        String[][] picked = new String[1][];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ProvinceCityWeightedDialog(activity, selections -> picked[0] = selections, "广东深圳").show();
        // Runs what the dialog queued on the main looper, so confirm is clicked only after its
        // opening selection from the passed location has been applied.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertArrayEquals(new String[] {"广东", "深圳"}, picked[0]);
    }

    @Test
    public void tableBuilderCreatesIdKeyAndColumns() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        TableBuilder table = new TableBuilder("account").addColumn("user_name", ColumnType.TEXT)
                .addColumn(new Column("priority", null, ColumnType.INTEGER));
        table.create(db);
        // A second create on an existing table must not throw.
        table.create(db);
        ContentValues row = new ContentValues();
        row.put("user_name", "zhangsan");
        row.put("priority", 3);
        assertEquals(1, db.insert("account", null, row));
        assertEquals(2, db.insert("account", null, row));
        StringBuilder columns = new StringBuilder();
        try (Cursor c = db.rawQuery("PRAGMA table_info(account)", null)) {
            while (c.moveToNext()) {
                columns.append(c.getString(1)).append(' ').append(c.getString(2)).append(' ').append(c.getInt(5)).append(';');
            }
        }
        // _id comes first and is the only key column. The added columns follow in the order they
        // were added, including the Column built with a null second argument.
        assertEquals("_id INTEGER 1;user_name TEXT 0;priority INTEGER 0;", columns.toString());
        table.drop(db);
        // insert reports the missing table by returning -1 rather than throwing, so this shows
        // that drop removed it.
        assertEquals(-1, db.insert("account", null, row));
    }

    private static void addAndTag(List<UserLoginMessage> users, String... nicknames) {
        for (String nickname : nicknames) {
            UserLoginMessage user = new UserLoginMessage();
            user.nickname = nickname;
            user.mName_pingyin = PinyinUtil.toPinyin(nickname);
            users.add(user);
        }
        Collections.sort(users, PinyinComparator.getInstance(null));
        UserListLoader.assignGroupTags(users);
    }

    private static String tags(List<UserLoginMessage> users) {
        StringBuilder out = new StringBuilder();
        for (UserLoginMessage user : users) {
            out.append(out.length() > 0 ? " " : "").append(user.nickname).append(':').append(user.mGroupTag)
                    .append(user.mGroupFirstFlag ? "+" : "");
        }
        return out.toString();
    }
}
