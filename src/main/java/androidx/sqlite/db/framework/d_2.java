package androidx.sqlite.db.framework;

import common.ValueFactory;

import functions.NullaryFunction;

/**
 * Kind 0 defers to FrameworkSQLiteDatabase.h. Every other kind, negatives included, returns
 * ValueFactory.create(1, 6).
 */
public final class d_2 implements NullaryFunction {
    public final int a;
    public d_2(int kind) {
        this.a = kind;
    }

    @Override // functions.NullaryFunction
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.h();
            default:
                return ValueFactory.create(1, 6);
        }
    }
}
