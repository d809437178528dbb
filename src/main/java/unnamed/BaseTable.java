/*
 * Base for one SQLite table: subclasses supply its name and columns and inherit queryAll and
 * clear, both going through the shared DatabaseHelper instance. onCreate stays for each subclass
 * to write.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class BaseTable implements TableCallbacks {
    
    protected abstract String getTableName();
    
    protected abstract String[] getColumns();
    
    /**
     * Null means the query has no ORDER BY clause.
     */
    protected String orderBy() {
        return null;
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int version) {
    }

    public Cursor queryAll() {
        SQLiteDatabase db = DatabaseHelper.getInstance().getReadableDatabase();
        return db.query(getTableName(), getColumns(), null, null, null, null, orderBy());
    }
    
    @Override
    public void clear() {
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        db.delete(getTableName(), null, null);
    }
}
