// Stand-in for the Smaato SDK's Consumer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
