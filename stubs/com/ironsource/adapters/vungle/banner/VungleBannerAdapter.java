// Stand-in for ironSource's Vungle adapter internal (VungleBannerAdapter) that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.ironsource.adapters.vungle.banner;

import com.vungle.ads.VungleBannerView;

import org.json.JSONObject;

public class VungleBannerAdapter {
    public static void a(JSONObject config, VungleBannerAdapter adapter) {
    }

    public static void b(VungleBannerView view) {
    }
}
