// Stand-in for a RenlaRix SDK internal (RenlaRixImpl) whose result callback the merged lambda androidx.room.j calls; it does nothing.
package com.renlarix.sdk;

import com.renlarix.sdk.exception.Either;

public class RenlaRixImpl {
    public static Object a(RenlaRixImpl impl, Either<?, ?> result) {
        return kotlin.Unit.INSTANCE;
    }
}
