package androidx.sqlite.db.framework;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.functions.Function0;

import libraryaccess.PrivateLambda;

/**
 * Kind 0 defers to FrameworkSQLiteDatabase's lazy lambda. Every other kind, negatives included, returns
 * a MutableSharedFlow with a replay of 1.
 */
public final class d_2 implements Function0 {
    public final int a;
    public d_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // sqlite-framework's lazy lambda, taken as the first of the two that fit.
                return PrivateLambda.run(FrameworkSQLiteDatabase.class.getName(), "getThreadSessionMethod_delegate$lambda$7", null);
            default:
                return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        }
    }
}
