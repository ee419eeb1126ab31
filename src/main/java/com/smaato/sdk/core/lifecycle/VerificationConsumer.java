/*
 * Pairs a captured target with an action code in one Consumer covering view lifecycle start
 * notices, companion click-through and media-file id setters, verification parse errors, handing a
 * ready surface to a player controller and rewarded completion notices. Both fields are fixed in
 * the constructor; accept casts per branch.
 */
package com.smaato.sdk.core.lifecycle;

import android.view.Surface;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.vastplayer.PlayerController;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

import java.util.ArrayList;

public final class VerificationConsumer implements Consumer {
    public final int action;
    public final Object target;

    public VerificationConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ViewLifecycle.notifyObserverStarted((ViewLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((Companion.Builder) this.target).setCompanionClickThrough((String) obj);
                return;
            case 2:
                ((MediaFile.Builder) this.target).setId((String) obj);
                return;
            case 3:
                VerificationParser.onParseError((ArrayList) this.target, (Exception) obj);
                return;
            case 4:
                // The Surface is captured and the PlayerController arrives per call, so one ready
                // surface can be handed to each controller passed in.
                VideoPlayerView.onSurfaceReady((Surface) this.target, (PlayerController) obj);
                return;
            default:
                // Action 5 and any unlisted code land here, with the notifier captured and the
                // rewarded listener passed in.
                RewardedAdEventListenerNotifications.notifyAdCompleted((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
        }
    }
}
