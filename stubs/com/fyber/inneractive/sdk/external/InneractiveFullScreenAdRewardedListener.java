// Stand-in for DT Exchange's (Fyber's) rewarded listener, which the merged lambda com.renlarix.sdk.mraid.MraidCallbackAdapter implements.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullScreenAdRewardedListener {
    void onAdRewarded(InneractiveAdSpot spot);
}
