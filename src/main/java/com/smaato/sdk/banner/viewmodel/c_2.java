/*
 * Routes a Consumer callback to one of eleven fixed calls chosen by the selector a. The captured b
 * is the receiver or first argument, and the accepted value is the other operand. Selectors 0
 * through 9 are listed, so any other int, such as 10 or -1, goes to the default
 * MraidPresenterImpl.e call. Casts happen at call time, so a selector paired with the wrong kind
 * of b fails with ClassCastException only when accept is invoked, not at construction.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;

import java.util.ArrayList;

public final class c_2 implements Consumer {
    public final int a;
    public final Object b;

    public c_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.a) {
            case 0:
                BannerViewModel.o((Boolean) this.b, (Consumer) value);
                return;
            case 1:
                ActivityLifecycle.a((ActivityLifecycle) this.b, (Lifecycle.Observer) value);
                return;
            case 2:
                ((ResizeManager.Listener) value).onResized(((ResizeManager) this.b).d.getCloseButton());
                return;
            case 3:
                CompanionAdsParser.a((ArrayList) this.b, (Exception) value);
                return;
            case 4:
                ((Linear.Builder) this.b).setDuration((String) value);
                return;
            case 5:
                ((Tracking.Builder) this.b).setVastEvent((VastEvent) value);
                return;
            case 6:
                ((Wrapper.Builder) this.b).setAllowMultipleAds((Boolean) value);
                return;
            case 7:
                InterstitialModuleInterface.b((InterstitialModuleInterface) this.b, (DiRegistry) value);
                return;
            case 8:
                // Here b is a String and the value is a BiConsumer, so the accepted object is the
                // callback rather than the data.
                MraidJsMethods.l((String) this.b, (BiConsumer) value);
                return;
            case 9:
                MraidInteractor.b((MraidAppOrientation) this.b, (MraidInteractor.Callback) value);
                return;
            default:
                MraidPresenterImpl.e((MraidPresenterImpl) this.b, (Whatever) value);
                return;
        }
    }
}
