// Stand-in for AppLovin MAX's MaxAdViewAdapterListener (the adapter's callbacks to MAX).
package com.applovin.mediation.adapter.listeners;

public interface MaxAdViewAdapterListener {
}
