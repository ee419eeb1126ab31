package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

/**
 * The cursor factory of FrameworkSQLiteDatabase.query: binds the query captured at construction
 * to the SQLite query, then opens the cursor.
 */
public final class b_2 implements Function4 {
    public final SupportSQLiteQuery a;
    public b_2(SupportSQLiteQuery supportSQLiteQuery) {
        this.a = supportSQLiteQuery;
    }

    @Override
    public final Object invoke(Object database, Object driver, Object editTable, Object query) {
        // The casts fix the argument order as database, driver, edit table, query. Any other types
        // throw ClassCastException.
        this.a.bindTo(new FrameworkSQLiteProgram((SQLiteQuery) query));
        return new SQLiteCursor((SQLiteCursorDriver) driver, (String) editTable, (SQLiteQuery) query);
    }
}
