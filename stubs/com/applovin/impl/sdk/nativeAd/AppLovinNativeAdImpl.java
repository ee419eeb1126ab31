// Stand-in for AppLovin's native ad internals: the static call the merged lambda battery.DelegatingConsumer makes; it does nothing.
package com.applovin.impl.sdk.nativeAd;

import org.json.JSONArray;

public class AppLovinNativeAdImpl {
    public static Object d(AppLovinNativeAdImpl target, JSONArray value) {
        return null;
    }
}
