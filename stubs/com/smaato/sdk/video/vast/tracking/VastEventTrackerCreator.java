// Stand-in for the Smaato SDK's VastEventTrackerCreator: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;
import java.util.LinkedList;

public class VastEventTrackerCreator {
    public static void b(Tracking tracking, LinkedList trackings) {
    }

    public static void c(Tracking tracking, LinkedList trackings) {
    }

    public static void addTracking(Tracking tracking, LinkedList trackings) {
    }
}
