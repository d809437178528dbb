/*
 * PRIMARY_KEY prints as "PRIMARY KEY", with a space, not as its enum name.
 */
package unnamed;

/**
 * Column constraints; toString() is written into CREATE TABLE.
 */
public enum ColumnConstraint {
    PRIMARY_KEY("PRIMARY KEY");

    private final String sql;

    ColumnConstraint(String sql) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
