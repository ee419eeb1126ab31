// Stand-in for the Smaato SDK's Function: a value mapped to another.
package com.smaato.sdk.core.util.fi;

public interface Function<T, R> {
    R apply(T value);
}
