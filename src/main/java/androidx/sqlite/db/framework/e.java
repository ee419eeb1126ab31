package androidx.sqlite.db.framework;

import kotlin.jvm.functions.Function0;

import libraryaccess.PrivateLambda;

/**
 * Delays the call to FrameworkSQLiteDatabase's lazy lambda until invoke runs.
 */
public final class e implements Function0 {
    @Override
    public final Object invoke() {
        // sqlite-framework's lazy lambda, taken as the first of the two that fit.
        return PrivateLambda.run(FrameworkSQLiteDatabase.class.getName(), "getThreadSessionMethod_delegate$lambda$7", null);
    }
}
