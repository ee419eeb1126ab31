// Stand-in for a RenlaRix SDK internal: the close listener of its ad controller, which the merged lambda com.renlarix.sdk.mraid.MraidCallbackAdapter implements.
package com.renlarix.sdk.ad.rendering;

public class ExtendedController {
    public interface AdCloseListener {
        void onAdClosed();
    }
}
