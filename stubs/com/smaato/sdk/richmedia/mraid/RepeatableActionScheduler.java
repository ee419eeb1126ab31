// Stand-in for the Smaato SDK's RepeatableActionScheduler: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.mraid;

public class RepeatableActionScheduler {
    public void schedule() {
    }

    public static class RepeatingTask {
        public RepeatableActionScheduler outer;
    }
}
