/*
 * SQLite storage classes; TableBuilder writes each constant's name into CREATE TABLE.
 */
package unnamed;

public enum ColumnType {
	NULL, INTEGER, REAL, TEXT, BLOB
}
