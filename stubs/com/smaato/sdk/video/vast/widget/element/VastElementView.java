// Stand-in for a Smaato SDK internal (VastElementView) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.smaato.sdk.video.vast.widget.element;

public class VastElementView {
    public static void e(com.smaato.sdk.video.vast.widget.element.VastElementView a0) {
    }
}
