// Stand-in for AppLovin MAX's MaxAdapter: only the initialization completion listener that custom adapters hand on.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    interface OnCompletionListener {
    }
}
