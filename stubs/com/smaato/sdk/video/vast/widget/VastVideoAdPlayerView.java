// Stand-in for the Smaato SDK's VastVideoAdPlayerView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.video.vast.widget;

public class VastVideoAdPlayerView {
    public void showProgressIndicator(boolean show) {
    }

    public static void b(com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView a0) {
    }

    public static void d(VastVideoAdPlayerView view) {
    }
}
