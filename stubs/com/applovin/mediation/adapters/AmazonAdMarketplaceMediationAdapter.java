// Stand-in for AppLovin MAX's Amazon network adapter: the listeners' code checks that InterstitialCodeFilter and RewardedCodeFilter call; they match no code.
package com.applovin.mediation.adapters;

public class AmazonAdMarketplaceMediationAdapter {
    public static class InterstitialListener {
        public static boolean b(Integer code) {
            return false;
        }
    }

    public static class RewardedAdListener {
        public static boolean b(Integer code) {
            return false;
        }
    }
}
