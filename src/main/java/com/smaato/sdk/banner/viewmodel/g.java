/*
 * Binds a selector a and a captured object b so that accept performs one of nine fixed calls on
 * the incoming value. For most selectors b is the receiver or first argument; in case 5 the
 * accepted value is the receiver instead. Selectors outside 0 to 7 all reach the default
 * MraidPresenterImpl.i branch. A mismatched b or value type shows up as a ClassCastException only
 * when accept runs.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

import java.util.LinkedList;

public final class g implements Consumer {
    public final int a;
    public final Object b;

    public g(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdTTLExpired((BannerView) value);
                return;
            case 1:
                AndroidXLifecycle.c((AndroidXLifecycle) this.b, (Lifecycle.Observer) value);
                return;
            case 2:
                ((EventListener) this.b).onAdLoaded((InterstitialAd) value);
                return;
            case 3:
                VastEventTrackerCreator.b((Tracking) this.b, (LinkedList) value);
                return;
            case 4:
                ((UniversalAdId.Builder) this.b).setIdRegistry((String) value);
                return;
            case 5:
                ((VastElementPresenter) value).logError(new VastElementLoadingException((String) this.b));
                return;
            case 6:
                NativeModuleInterface.b((NativeModuleInterface) this.b, (DiRegistry) value);
                return;
            case 7:
                // b is a PlacementType fixed at construction; it is passed along with whichever
                // Callback is accepted.
                MraidInteractor.x((PlacementType) this.b, (MraidInteractor.Callback) value);
                return;
            default:
                MraidPresenterImpl.i((MraidPresenterImpl) this.b, (RichMediaAdContentView) value);
                return;
        }
    }
}
