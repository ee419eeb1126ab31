// Stand-in for the Smaato SDK's OrientationChangeWatcher: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;

public class OrientationChangeWatcher {
    public interface Listener {
        void onOrientationChange();
    }

    public static void onOrientationEvent(OrientationChangeWatcher watcher, Whatever event) {
    }
}
