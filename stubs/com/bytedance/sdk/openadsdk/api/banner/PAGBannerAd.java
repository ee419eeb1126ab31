// Stand-in for Pangle SDK's PAGBannerAd: keeps the last request's placement and listener; loads nothing.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public class PAGBannerAd {
    public static PAGBannerAdLoadListener lastListener;
    public static String lastPlacementId;

    public PAGBannerAdInteractionListener interactionListener;
    private final View view;

    public PAGBannerAd(View view) {
        this.view = view;
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        lastPlacementId = placementId;
        lastListener = listener;
    }

    public View getBannerView() { return view; }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void destroy() {
    }
}
