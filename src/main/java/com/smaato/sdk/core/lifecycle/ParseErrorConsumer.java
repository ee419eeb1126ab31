/*
 * Binds a captured target and an action code into one Consumer covering lifecycle start notices,
 * close-button state, impression notices, parse-error collection, VAST builder setters, playback
 * info reporting, rewarded TTL expiry and MRAID state changes. Both fields are set in the
 * constructor, and accept picks the branch, casts target and argument, then forwards them.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.PlayerController;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

import java.util.ArrayList;

public final class ParseErrorConsumer implements Consumer {
    public final int action;
    /**
     * Must match the type its action's branch expects; a mismatch surfaces only when accept runs,
     * as ClassCastException.
     */
    public final Object target;

    public ParseErrorConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                LifecycleAdapter.notifyObserverStarted((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                InterstitialAdActivity.setCloseButtonEnabled((InterstitialAdActivity) this.target, (Boolean) obj);
                return;
            case 2:
                EventListenerNotifications.notifyAdImpression((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 3:
                ((ArrayList) this.target).add((ParseError) obj);
                return;
            case 4:
                ((Companion.Builder) this.target).setAdSlotID((String) obj);
                return;
            case 5:
                ((Icon.Builder) this.target).setXPosition((String) obj);
                return;
            case 6:
                ((VastBeacon.Builder) this.target).setUri((String) obj);
                return;
            case 7:
                PlayerController.StateListener listener = (PlayerController.StateListener) obj;
                VideoPlayer videoPlayer = (VideoPlayer) this.target;
                // Duration and volume are read from the captured player when accept runs, so each
                // listener gets the values current at its own call, not at construction.
                listener.onPlaybackInfo(videoPlayer.getDuration(), videoPlayer.getCurrentVolume());
                return;
            case 8:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            default:
                // Action 9 and any unlisted code land here, with the interactor captured and the
                // callback passed in.
                MraidInteractor.notifyStateChange((MraidInteractor) this.target, (MraidInteractor.Callback) obj);
                return;
        }
    }
}
