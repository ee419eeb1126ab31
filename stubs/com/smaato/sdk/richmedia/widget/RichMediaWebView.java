// Stand-in for the Smaato SDK's RichMediaWebView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public RichMediaWebView(Context context) {
        super(context);
    }

    public interface Callback {
        void onRenderProcessGone();

        void onAdViolation(String type, String details);

        void onUrlClicked(String url);
    }
}
