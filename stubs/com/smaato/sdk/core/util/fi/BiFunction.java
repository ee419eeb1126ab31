// Stand-in for Smaato's two-argument function type (SDK internal).
package com.smaato.sdk.core.util.fi;

public interface BiFunction<T, U, R> {
    R apply(T first, U second);
}
