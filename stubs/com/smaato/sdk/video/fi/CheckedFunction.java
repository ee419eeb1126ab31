// Stand-in for the Smaato SDK's CheckedFunction: a value mapped to another, which may throw.
package com.smaato.sdk.video.fi;

public interface CheckedFunction<T, R> {
    R apply(T value) throws Exception;
}
