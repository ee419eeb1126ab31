/*
 * Dispatches one deferred action by integer code to a target held as Object. Each branch casts the
 * target and makes one call, and codes outside 0 to 13 run the default branch.
 */
package com.amazon.device.ads;

import android.app.Activity;

import com.applovin.impl.adview.a_2;
import com.applovin.impl.i3_2;
import com.applovin.impl.z3_2;
import com.lorrafen.DeviceHelper;
import com.inmobi.media.c7_2;
import com.ironsource.cl_2;
import com.ironsource.or;
import com.ironsource.tr;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class t_2 implements Runnable {
    public final int a;
    /**
     * Its runtime type must match the branch picked by a; a mismatch makes the cast in run() throw
     * ClassCastException.
     */
    public final Object b;

    public t_2(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DTBAdMRAIDInterstitialController.g((DTBAdMRAIDInterstitialController) b);
                return;
            case 1:
                // Here a_2 is the class imported from the applovin adview package, not any other
                // a_2.
                a_2.k((a_2) b);
                return;
            case 2:
                ((i3_2) b).h();
                return;
            case 3:
                z3_2.a((z3_2) b);
                return;
            case 4:
                cl_2.r((cl_2) b);
                return;
            case 5:
                // The target is cast to the type or, then passed to a static method on tr.
                tr.e((or) b);
                return;
            case 6:
                RenlaRixBannerAd.e((RenlaRixBannerAd) b);
                return;
            case 7:
                BannerViewModel.j((BannerViewModel) b);
                return;
            case 8:
                CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) b);
                return;
            case 9:
                BannerAd$adPlayCallback$1.e((BannerAd) b);
                return;
            case 10:
                // For code 10 the target is any Activity, passed to
                // DeviceHelper.configureActivity.
                DeviceHelper.configureActivity((Activity) b);
                return;
            case 11:
                VastVideoAdPlayerView.b((VastVideoAdPlayerView) b);
                return;
            case 12:
                // The target is the callback itself, cast to NetworkRegistryCallback, and passed
                // to a static NetworkRegistry method.
                NetworkRegistry.b((NetworkRegistryCallback) b);
                return;
            case 13:
                DefaultAnalyticsCollector.q((DefaultAnalyticsCollector) b);
                return;
            default:
                // Runs for every code outside 0 to 13, including negatives.
                c7_2.d((c7_2) b);
                return;
        }
    }
}
