// Stand-in for a Vungle SDK internal (BaseFullscreenAd) that the merged lambda androidx.room.MultiActionRunnable calls; it does nothing.
package com.vungle.ads;

public class BaseFullscreenAd {
}
