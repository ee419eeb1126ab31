// Stand-in for the Smaato SDK's ProcessLifecycleOwner: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

public class ProcessLifecycleOwner {
    public interface Listener {
        void onFirstActivityStarted();

        void onLastActivityStopped();
    }

    public static void scheduleStopCheck(ProcessLifecycleOwner owner, Handler handler) {
    }

    public static void cancelStopCheck(ProcessLifecycleOwner owner, Handler handler) {
    }

    public static void c(ProcessLifecycleOwner owner) {
    }
}
