/*
 * Routes a single accepted value to one of several unrelated actions, chosen by the tag in a. The
 * target captured in b is cast to whatever type that branch needs. The tag is fixed at
 * construction, so a given instance always performs the same action. A target or value of the
 * wrong type fails with a ClassCastException only when accept runs, not when the consumer is
 * built.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;

import java.util.ArrayList;

/**
 * This uses the same tag-dispatch scheme as the sibling consumers. Tags 6 and above, and negative
 * ones, all reach the default branch.
 */
public final class BannerActionConsumer implements Consumer {
    public final int a;
    public final Object b;

    public BannerActionConsumer(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.a) {
            case 0:
                // Cases 0 and 1 call static helpers and pass the captured object as their first
                // argument; they do not call a method on that object.
                BannerViewModel.m((BannerViewModel) this.b, (AdRequest) value);
                return;
            case 1:
                ActivityLifecycle.f((ActivityLifecycle) this.b, (Lifecycle.Observer) value);
                return;
            // In case 2 the captured object is the listener and the value is the ad that closed.
            case 2:
                ((EventListener) this.b).onAdClosed((InterstitialAd) value);
                return;
            // The value is the listener. The close button is read from the captured manager each
            // time this fires, not when the consumer is built.
            case 3:
                ((ResizeManager.Listener) value).onCloseClicked(((ResizeManager) this.b).d.getCloseButton());
                return;
            // Case 4 passes the captured list and the exception to a static parser helper. Every
            // call on this instance shares the one list bound at construction.
            case 4:
                JavaScriptResourceParser.a((ArrayList) this.b, (Exception) value);
                return;
            case 5:
                ((Wrapper.Builder) this.b).setFollowAdditionalWrappers((Boolean) value);
                return;
            default:
                ((MraidInteractor) this.b).handleExpand((String) value);
                return;
        }
    }
}
