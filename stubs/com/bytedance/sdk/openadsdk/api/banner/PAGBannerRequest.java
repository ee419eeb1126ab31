// Stand-in for Pangle SDK's PAGBannerRequest.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    /**
     * The size is dropped; Pangle's request keeps it.
     */
    public PAGBannerRequest(PAGBannerSize size) {
    }
}
