// Stand-in for the Smaato SDK's BiConsumer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.util.fi;

public interface BiConsumer<T, U> {
    void accept(T first, U second);
}
