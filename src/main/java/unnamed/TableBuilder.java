/*
 * Collects column definitions for one table and turns them into CREATE TABLE and DROP TABLE
 * statements run on a given database. Columns appear in the order added. The addColumn overloads
 * return the builder, so calls can be chained before create.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.util.ArrayList;

public class TableBuilder {
    String tableName;

    ArrayList<Column> columns = new ArrayList<>();

    public TableBuilder(String tableName) {
        this.tableName = tableName;
        // Added here in the constructor, so _ID, an integer primary key, is always the first
        // column.
        columns.add(new Column(BaseColumns._ID, ColumnConstraint.PRIMARY_KEY, ColumnType.INTEGER));
    }

    public String getName() {
        return tableName;
    }

    public TableBuilder addColumn(Column column) {
        columns.add(column);
        return this;
    }

    public TableBuilder addColumn(String name, ColumnType type) {
        columns.add(new Column(name, null, type));
        return this;
    }

    public TableBuilder addColumn(String name, ColumnConstraint constraint, ColumnType type) {
        columns.add(new Column(name, constraint, type));
        return this;
    }

    public void create(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(tableName);
        builder.append("(");
        int size = this.columns.size();
        for (Column column : columns) {
            // Each column renders as its name, its type name, then the constraint's text if there
            // is one. For example, "title" with TEXT and no constraint gives "title TEXT".
            builder.append(column.getName()).append(String.format(" %s", column.getType().name()));
            ColumnConstraint constraint = column.getConstraint();
            if (constraint != null)
                builder.append(String.format(" %s", constraint.toString()));
            // Commas go only between columns: with three columns, after the first two.
            if (i < size - 1)
                builder.append(",");
            ++i;
        }
        builder.append(");");
        db.execSQL(builder.toString());
    }

    public void drop(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }
}
