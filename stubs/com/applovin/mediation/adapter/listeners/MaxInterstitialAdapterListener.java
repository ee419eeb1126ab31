// Stand-in for AppLovin MAX's MaxInterstitialAdapterListener (the adapter's callbacks to MAX).
package com.applovin.mediation.adapter.listeners;

public interface MaxInterstitialAdapterListener {
}
