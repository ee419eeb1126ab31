// Stand-in for the Smaato SDK's RichMediaAdContentView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public class RichMediaAdContentView extends FrameLayout {
    public MraidPresenterImpl mraidPresenter;
    public Callback richMediaViewCallback;
    public RichMediaWebView webView;

    public RichMediaAdContentView(Context context) {
        super(context);
    }

    public interface Callback {
        void onUseCustomClose(Boolean useCustomClose);

        void removeFriendlyObstruction(View view);

        void updateAdView(RichMediaWebView webView);
    }

    /** The expanded ad's state: its view and whether the view is refreshed after a close. */
    public static class ExpandHandler {
        public RichMediaAdContentView owner;
        public boolean updateAfterClose;
    }

    public static void f(RichMediaAdContentView view, e value) {
    }

    public static void attachResizeManager(RichMediaAdContentView view, ResizeManager manager) {
    }

    public static void onCallbackEvent(RichMediaAdContentView view, Callback callback, Whatever value) {
    }

    public static void h(com.smaato.sdk.richmedia.widget.RichMediaAdContentView a0) {
    }
}
