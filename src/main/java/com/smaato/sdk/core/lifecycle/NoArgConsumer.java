/*
 * Turns an action code into a Consumer that acts only on its argument: starting a lifecycle
 * listener, notifying an interstitial callback, pausing a VAST listener, clearing a player
 * controller's callbacks or feeding a consumer. No target is captured.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.vastplayer.PlayerController;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class NoArgConsumer implements Consumer {
    public final int action;

    public NoArgConsumer(int action) {
        this.action = action;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ((ProcessLifecycleOwner.Listener) obj).onFirstActivityStarted();
                return;
            case 1:
                InterstitialAdBaseDelegate.notifyCallback((Consumer) obj);
                return;
            case 2:
                ((VastVideoPlayer.EventListener) obj).onPaused();
                return;
            case 3:
                ((PlayerController) obj).callbacks.clear();
                return;
            default:
                ((Consumer) obj).accept(Whatever.INSTANCE);
                return;
        }
    }
}
