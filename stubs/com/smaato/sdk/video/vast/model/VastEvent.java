// Stand-in for the Smaato SDK's VastEvent: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
}
