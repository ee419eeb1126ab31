// Stand-in for the RenlaRix ad SDK's one-value callback.
package com.renlarix.sdk.internal;

public interface Callback<T> {
    void call(T value);
}
