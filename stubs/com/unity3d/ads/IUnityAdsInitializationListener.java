// Stand-in for Unity Ads' initialization listener, as the merged lambda androidx.activity.b_2 (kind 6) hands it on.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
