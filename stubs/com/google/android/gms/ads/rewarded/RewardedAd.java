// Stand-in for Google Mobile Ads' RewardedAd: shows nothing; keeps the ResponseInfo it is given.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.ResponseInfo;

public class RewardedAd {
    private final ResponseInfo responseInfo;

    public RewardedAd(ResponseInfo responseInfo) { this.responseInfo = responseInfo; }

    public ResponseInfo getResponseInfo() { return responseInfo; }
}
