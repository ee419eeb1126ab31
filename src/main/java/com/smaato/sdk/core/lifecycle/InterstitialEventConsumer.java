/*
 * Forwards one argument, together with a captured target, along a branch chosen by an action code.
 * The branches cover activity start notices, interstitial clicks, icon-click and linear parse
 * errors, tracking offsets, wrapper fallback flags and MRAID commands. Target and action are set
 * once; each accept call casts both to the chosen branch's types.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.LinearParser;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialEventConsumer implements Consumer {
    /**
     * Codes 0 to 6 are matched explicitly; everything else, out-of-range values included, calls
     * handlePlayVideo.
     */
    public final int action;
    public final Object target;

    public InterstitialEventConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                ActivityLifecycle.notifyObserverStarted((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                ((EventListener) this.target).onAdClicked((InterstitialAd) obj);
                return;
            case 2:
                IconClicksParser.onParseError((ArrayList) this.target, (Exception) obj);
                return;
            case 3:
                LinearParser.onParseError((List) this.target, (Exception) obj);
                return;
            case 4:
                ((Tracking.Builder) this.target).setOffset((String) obj);
                return;
            case 5:
                ((Wrapper.Builder) this.target).setFallbackOnNoAd((Boolean) obj);
                return;
            case 6:
                // Here target is the command string and the argument the BiConsumer; in the
                // default branch below the roles reverse, with an MraidInteractor captured and the
                // string passed in.
                MraidJsMethods.handleCommand((String) this.target, (BiConsumer) obj);
                return;
            default:
                ((MraidInteractor) this.target).handlePlayVideo((String) obj);
                return;
        }
    }
}
