// Stand-in for AppLovin MAX's MaxRewardedAdapterListener (the adapter's callbacks to MAX).
package com.applovin.mediation.adapter.listeners;

public interface MaxRewardedAdapterListener {
}
