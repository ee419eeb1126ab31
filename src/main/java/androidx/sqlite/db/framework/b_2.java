package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import functions.QuadFunction;

/**
 * Adapts a four-argument callback to FrameworkSQLiteDatabase.i and passes the query captured at
 * construction as its first argument.
 */
public final class b_2 implements QuadFunction {
    public final SupportSQLiteQuery a;
    public b_2(SupportSQLiteQuery supportSQLiteQuery) {
        this.a = supportSQLiteQuery;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object database, Object driver, Object editTable, Object query) {
        // The casts fix the argument order as database, driver, edit table, query. Any other types
        // throw ClassCastException.
        return FrameworkSQLiteDatabase.i(this.a, (SQLiteDatabase) database, (SQLiteCursorDriver) driver, (String) editTable, (SQLiteQuery) query);
    }
}
