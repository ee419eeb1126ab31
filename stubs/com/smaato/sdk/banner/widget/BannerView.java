// Stand-in for the Smaato SDK's BannerView: only the members that the Smaato and video pieces call.
package com.smaato.sdk.banner.widget;

public class BannerView {
    /**
     * Smaato's BannerView.EventListener also has onAdFailedToLoad, which this stub lacks.
     */
    public interface EventListener {
        void onAdLoaded(BannerView view);

        void onAdTTLExpired(BannerView view);

        void onAdImpression(BannerView view);

        void onAdClicked(BannerView view);
    }
}
