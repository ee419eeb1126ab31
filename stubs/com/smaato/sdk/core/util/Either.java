// Stand-in for the Smaato SDK's Either: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.util;

/** Holds either a left value or a right one (the error). */
public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) {
        return new Either<>(value, null);
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>(null, value);
    }

    public L left() {
        return left;
    }

    public R right() {
        return right;
    }
}
