// Stand-in for a Unity Ads / ironSource SDK internal (InitListener) that the merged lambdas in com.amazon.device.ads call; it does nothing.
package com.unity3d.ironsourceads;

public class InitListener {
}
