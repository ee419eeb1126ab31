/*
 * Dispatches one deferred action, picked by an integer code fixed at construction, to a target
 * held as Object. Each branch casts the target and passes it to a single static method, and any
 * code outside 0 to 11 runs the default branch.
 */
package com.amazon.device.ads;

import com.applovin.impl.b4_2;
import com.applovin.impl.mediation.g;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.inmobi.media.rc_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.adapters.mobilefuse.banner.MobileFuseBannerAdapter;
import com.ironsource.adapters.smaato.banner.SmaatoBannerAdapter;
import com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.BannerAdImpl;
import com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1;

import io.bidmachine.media3.exoplayer.StreamVolumeManager;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

/**
 * Runs one of several deferred tasks on {@link #b}, selected by {@link #a}.
 */
public final class j implements Runnable {
    /**
     * Codes 0 to 11 have their own case; any other value, including negatives, reaches the
     * SmaatoBannerAdapter branch.
     */
    public final int a;
    /**
     * Must be an instance of the type the chosen branch casts to, or run() throws
     * ClassCastException.
     */
    public final Object b;

    public j(Object target, int opcode) {
        a = opcode;
        b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DTBAdMRAIDBannerController.g((DTBAdMRAIDBannerController) b);
                return;
            case 1:
                b4_2.s((b4_2) b);
                return;
            case 2:
                g.k((g) b);
                return;
            case 3:
                // Here the target is not an object to act on but the FlushReason argument given to
                // the static flush call.
                AppEventQueue.flushAndWait((FlushReason) b);
                return;
            case 4:
                VersionBasedDnsResourceCache.b((VersionBasedDnsResourceCache) b);
                return;
            case 5:
                BannerView.a((BannerView) b);
                return;
            case 6:
                BannerAdImpl$adPlayCallback$1.b((BannerAdImpl) b);
                return;
            case 7:
                StreamVolumeManager.b_2.a((StreamVolumeManager) b);
                return;
            case 8:
                FullScreenAd.j((FullScreenAd) b);
                return;
            case 9:
                rc_2.a((rc_2) b);
                return;
            case 10:
                // The target is cast to the user data model, not to the service whose static
                // method receives it.
                InMobiUnifiedIdService.a((InMobiUserDataModel) b);
                return;
            case 11:
                MobileFuseBannerAdapter.a((MobileFuseBannerAdapter) b);
                return;
            default:
                SmaatoBannerAdapter.b((SmaatoBannerAdapter) b);
                return;
        }
    }
}
