/*
 * Turns an action code into a Consumer that calls one fixed method on the object it receives, such
 * as a lifecycle listener, ad content view, web view callback, VAST event listener, player
 * controller or browser view. It holds no target, so one instance can take any number of arguments
 * of the matching type.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.PlayerController;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class CallbackDispatchConsumer implements Consumer {
    public final int action;

    public CallbackDispatchConsumer(int action) {
        this.action = action;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onLastActivityStopped();
                return;
            case 1:
                ((AdContentView) obj).destroy();
                return;
            case 2:
                ((RichMediaWebView.Callback) obj).onRenderProcessGone();
                return;
            case 3:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
            case 4:
                // toggle between muted and full volume
                VideoPlayer videoPlayer = ((PlayerController) obj).videoPlayer;
                // Only a volume of exactly 0.0 becomes 1.0; any other level, e.g. 0.4, becomes
                // 0.0, so a partly lowered volume is muted rather than raised.
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
                return;
            default:
                ((BrowserView) obj).closeBrowser();
                return;
        }
    }
}
