/*
 * Per-table hooks to create, upgrade and clear; BaseTable supplies onUpgrade and clear.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public interface TableCallbacks {
    void onCreate(SQLiteDatabase db);
    void onUpgrade(SQLiteDatabase db, int version);
    void clear();
}
