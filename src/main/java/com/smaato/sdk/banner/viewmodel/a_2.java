/*
 * Adapts one-argument Consumer callbacks onto a fixed set of calls. Each instance pairs a selector
 * a with a captured object b, and accept casts both b and the incoming value to the types that
 * selector expects before making one call. Selectors 0 to 7 are matched explicitly, and every
 * other int, including negatives, reaches the default branch. Because a and b are final and set
 * once in the constructor, one instance always performs the same call; only the value passed
 * differs between invocations.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.HashMap;
import java.util.List;

public final class a_2 implements Consumer {
    public final int a;
    public final Object b;

    /**
     * Nothing here checks that type matches the kind of target. A mismatch surfaces only as a
     * ClassCastException when accept runs.
     */
    public a_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdLoaded((BannerView) value);
                return;
            case 1:
                ActivityLifecycle.d((ActivityLifecycle) this.b, (Lifecycle.Observer) value);
                return;
            case 2:
                HashMap hashMap = (HashMap) this.b;
                InterstitialCsmAdLoader.b((String) value, hashMap);
                return;
            case 3:
                EventListenerNotifications.g((EventListenerNotifications) this.b, (EventListener) value);
                return;
            case 4:
                ((ResizeManager.Listener) value).onResizeFailed((String) this.b);
                return;
            case 5:
                ((CompanionAds.Builder) this.b).setRequired((CompanionAds.Required) value);
                return;
            case 6:
                ((JavaScriptResource.Builder) this.b).setUri((String) value);
                return;
            case 7:
                ((Wrapper.Builder) this.b).setAdVerifications((List) value);
                return;
            default:
                MraidPresenterImpl.h((MraidPresenterImpl) this.b, (Whatever) value);
                return;
        }
    }
}
