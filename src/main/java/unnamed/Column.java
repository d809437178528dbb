/*
 * An immutable description of one table column: a name, an optional constraint and a type, all
 * fixed at construction. For example, a column named "id" might carry PRIMARY_KEY.
 */
package unnamed;

/**
 * One column of a TableBuilder table; the constraint may be null.
 */
public class Column {

    private final String name;
    private final ColumnConstraint constraint;
    private final ColumnType type;

    public Column(String name, ColumnConstraint constraint, ColumnType type) {
        this.name = name;
        this.constraint = constraint;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public ColumnConstraint getConstraint() {
        return constraint;
    }

    public ColumnType getType() {
        return type;
    }
}
