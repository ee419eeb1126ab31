// Stand-in for AppLovin MAX's signal (bid token) collection listener: only the type that merged lambdas name.
package com.applovin.mediation.adapter.listeners;

public interface MaxSignalCollectionListener {
}
