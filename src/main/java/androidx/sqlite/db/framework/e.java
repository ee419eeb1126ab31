package androidx.sqlite.db.framework;

import functions.NullaryFunction;

/**
 * Delays the call to FrameworkSQLiteDatabase.d until invoke runs.
 */
public final class e implements NullaryFunction {
    @Override // functions.NullaryFunction
    public final Object invoke() {
        return FrameworkSQLiteDatabase.d();
    }
}
