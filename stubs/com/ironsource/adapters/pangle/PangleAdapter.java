// Stand-in for ironSource's Pangle adapter, whose internal the merged lambda androidx.window.embedding.f (kind 4) calls; it does nothing.
package com.ironsource.adapters.pangle;

public class PangleAdapter {
    public static void h(com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd bannerAd, PangleAdapter adapter) {
    }
}
