/*
 * Binds a captured target and an action code into one Consumer whose branches notify AndroidX
 * lifecycle starts, show a timer, report interstitial opens, attach a resize manager, add tracking
 * entries, collect static resources, set VAST icon, ad-id and wrapper fields, report rewarded
 * closes and send MRAID default positions. accept casts target and argument to the chosen branch's
 * types.
 */
package com.smaato.sdk.core.lifecycle;

import android.graphics.Rect;
import android.widget.TextView;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;
import java.util.List;

public final class VastBuilderConsumer implements Consumer {
    public final int action;
    /**
     * Its type follows action: a lifecycle, boxed Long, listener, content view, Tracking, List,
     * builder or Rect.
     */
    public final Object target;

    public VastBuilderConsumer(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                AndroidXLifecycle.notifyObserverStarted((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                // Target is a boxed Long fixed at construction, so every TextView passed later
                // gets the same captured value.
                InterstitialAdActivity.showTimer((Long) this.target, (TextView) obj);
                return;
            case 2:
                ((EventListener) this.target).onAdOpened((InterstitialAd) obj);
                return;
            case 3:
                RichMediaAdContentView.attachResizeManager((RichMediaAdContentView) this.target, (ResizeManager) obj);
                return;
            case 4:
                // The Tracking is captured and the LinkedList is the argument; a List of another
                // class fails the cast.
                VastEventTrackerCreator.addTracking((Tracking) this.target, (LinkedList) obj);
                return;
            case 5:
                ((List) this.target).add((StaticResource) obj);
                return;
            case 6:
                ((Icon.Builder) this.target).setApiFramework((String) obj);
                return;
            case 7:
                ((UniversalAdId.Builder) this.target).setIdValue((String) obj);
                return;
            case 8:
                ((Wrapper.Builder) this.target).setVastAdTagUri((String) obj);
                return;
            case 9:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdClosed((RewardedInterstitialAd) obj);
                return;
            default:
                // Action 10 and every unlisted code land here, with a Rect captured and the
                // callback passed in.
                MraidInteractor.notifyDefaultPosition((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
        }
    }
}
