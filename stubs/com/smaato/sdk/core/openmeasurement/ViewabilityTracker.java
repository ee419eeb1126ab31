// Stand-in for the Smaato SDK's ViewabilityTracker: only the members that the Smaato and video pieces call.
package com.smaato.sdk.core.openmeasurement;

public class ViewabilityTracker {
}
