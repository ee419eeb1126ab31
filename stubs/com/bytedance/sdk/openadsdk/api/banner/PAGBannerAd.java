// Stand-in for Pangle SDK's PAGBannerAd: keeps the last request's placement and listener, and answers each load on the
// main thread: a plain teal placeholder banner for a placement that the ads config names (server.AdUnits), else an error;
// each ad keeps whether it was destroyed.
package com.bytedance.sdk.openadsdk.api.banner;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import server.AdUnits;

public class PAGBannerAd {
    public static PAGBannerAdLoadListener lastListener;
    public static String lastPlacementId;

    public PAGBannerAdInteractionListener interactionListener;
    public boolean destroyed;
    private final View view;

    public PAGBannerAd(View view) {
        this.view = view;
    }

    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        lastPlacementId = placementId;
        lastListener = listener;
        // The request and its size are ignored; Pangle sizes the banner by them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!AdUnits.isPangleBanner(placementId)) {
                listener.onError(20001, "no fill");
                return;
            }
            View banner = new View(ActivityThread.currentApplication());
            banner.setBackgroundColor(0xFF009688);
            listener.onAdLoaded(new PAGBannerAd(banner));
        });
    }

    public View getBannerView() { return view; }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        // Kept but never called here; Pangle calls it on show and click.
        interactionListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
