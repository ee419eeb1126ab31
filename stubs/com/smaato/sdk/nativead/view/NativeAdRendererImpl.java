// Stand-in for the Smaato SDK's NativeAdRendererImpl: only the members that the Smaato and video pieces call.
package com.smaato.sdk.nativead.view;

import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public class NativeAdRendererImpl {
    public static void onRichMediaViewReady(NativeAdRendererImpl renderer, RichMediaAdContentView view) {
    }
}
