// Stand-in for the Smaato SDK's RepeatableAction: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.utils;

public class RepeatableAction {
    public interface Listener {
        void doAction();
    }
}
