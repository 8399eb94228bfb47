// Stand-in for the B4A runtime, written from its callers: an SQLite database and its query cursor.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    /** Adds no android_metadata table: callers take a database without tables for an empty one. */
    public void Initialize(String dir, String file, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
                | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE));
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    /** Callers close handles they may never have opened. */
    public void Close() {
        if (db != null)
            db.close();
    }

    public void ExecNonQuery(String sql) {
        db.execSQL(sql);
    }

    public void ExecNonQuery2(String sql, List args) {
        db.execSQL(sql, args.getObject().toArray());
    }

    public Cursor ExecQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String sql) {
        return ExecQuerySingleResult2(sql, null);
    }

    /** The same, with the query's ? values. */
    public String ExecQuerySingleResult2(String sql, String[] args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void EndTransaction() {
        db.endTransaction();
    }

    /**
     * Columns are found by name whatever its case. A NULL column reads as null through GetString and
     * GetBlob and as 0 through the number getters.
     */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        private int index(String column) {
            String[] names = getObject().getColumnNames();
            for (int i = 0; i < names.length; i++) {
                if (names[i].equalsIgnoreCase(column))
                    return i;
            }
            throw new IllegalArgumentException("column '" + column + "' does not exist");
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            return getObject().getString(index(column));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public int GetInt(String column) {
            return getObject().getInt(index(column));
        }

        public int GetInt2(int index) {
            return getObject().getInt(index);
        }

        public long GetLong(String column) {
            return getObject().getLong(index(column));
        }

        public Double GetDouble(String column) {
            return getObject().getDouble(index(column));
        }

        public double GetDouble2(int index) {
            return getObject().getDouble(index);
        }

        public byte[] GetBlob(String column) {
            return getObject().getBlob(index(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
