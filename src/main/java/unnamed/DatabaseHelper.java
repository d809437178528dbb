/*
 * Lazily creates one SQLiteOpenHelper for the file "sydetia.db" at schema version 1, using
 * SydetiaApplication.getInstance. It must therefore first be reached after the application's
 * onCreate.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.sydetia.app.android.SydetiaApplication;

/**
 * The app's database, opened by the BaseTable queries. No table is kept in it yet: BaseTable has
 * no subclass, so there is nothing to create or upgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper instance;

    private DatabaseHelper() {
        super(SydetiaApplication.getInstance(), "sydetia.db", null, 1);
    }

    /**
     * Synchronized so two threads asking at once share one helper.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
