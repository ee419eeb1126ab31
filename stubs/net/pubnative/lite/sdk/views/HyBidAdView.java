// Stand-in for HyBid's banner view, handed on by the merged lambda ad.mediation.MediationTask kind 2.
package net.pubnative.lite.sdk.views;

public class HyBidAdView {
}
