// Stand-in for Vungle SDK's VungleBannerView that the merged lambdas in androidx.profileinstaller call; it does nothing.
package com.vungle.ads;

public class VungleBannerView {
}
