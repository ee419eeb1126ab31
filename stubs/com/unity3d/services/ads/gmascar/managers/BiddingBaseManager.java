// Stand-in for a Unity Ads internal (BiddingBaseManager) that the merged lambda androidx.room.MultiActionRunnable calls; it does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void c(BiddingBaseManager a0) {
    }
}
