// Stand-in for Pangle SDK's PAGBannerSize: the two banner sizes.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize();
    public static final PAGBannerSize BANNER_W_728_H_90 = new PAGBannerSize();
}
