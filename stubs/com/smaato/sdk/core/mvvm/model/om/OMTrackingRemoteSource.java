// Stand-in for the Smaato SDK's OMTrackingRemoteSource: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.mvvm.model.om;

import android.view.View;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;

public class OMTrackingRemoteSource {
    public static void a(View view, ViewabilityTracker tracker) {
    }

    public static void b(View view, ViewabilityTracker tracker) {
    }
}
