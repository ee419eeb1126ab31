/*
 * Wraps a selector a and a captured object b so that accept makes one of eight fixed calls with
 * the incoming value, casting both to the types that call expects. Selectors 0 to 6 are explicit.
 * Any other int reaches the default, where b is a Whatever and the value a Consumer, both handed
 * to MraidPresenterImpl.g.
 */
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.LinearParser;

import java.util.ArrayList;

public final class j implements Consumer {
    public final int a;
    public final Object b;

    public j(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.a) {
            case 0:
                ((BannerView.EventListener) this.b).onAdClicked((BannerView) value);
                return;
            case 1:
                AndroidXLifecycle.e((AndroidXLifecycle) this.b, (Lifecycle.Observer) value);
                return;
            case 2:
                ((AdParameters.Builder) this.b).setXmlEncoded((Boolean) value);
                return;
            case 3:
                ((Icon.Builder) this.b).setHeight((Float) value);
                return;
            case 4:
                LinearParser.d((ArrayList) this.b, (Exception) value);
                return;
            case 5:
                ((VastBeacon.Builder) this.b).setId((String) value);
                return;
            case 6:
                ((EventListener) this.b).onAdClicked((RewardedInterstitialAd) value);
                return;
            default:
                MraidPresenterImpl.g((Whatever) this.b, (Consumer) value);
                return;
        }
    }
}
