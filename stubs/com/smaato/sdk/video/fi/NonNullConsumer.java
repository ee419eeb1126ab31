// Stand-in for the Smaato SDK's NonNullConsumer: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T value);
}
