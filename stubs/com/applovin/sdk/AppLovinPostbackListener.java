// Stand-in for AppLovin's postback listener, which the merged lambda androidx.work.impl.utils.d_2 hands on.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
