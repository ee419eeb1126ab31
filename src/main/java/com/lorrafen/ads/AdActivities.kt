/*
 * Matches activities to ad SDKs by the package prefix of their class name.
 */
package com.lorrafen.ads

import android.app.Activity

/** Tells the ad networks' full-screen activities from the app's own. */
object AdActivities {
    /** The packages of the ad SDKs the app mediates. */
    private val sdkPackages = listOf(
        "com.applovin.", "com.ironsource.", "com.unity3d.ads.", "com.unity3d.services.", "com.google.android.gms.ads.",
        "com.vungle.", "com.inmobi.", "com.mbridge.", "com.bytedance.", "com.smaato.", "com.ogury.", "com.fyber.",
        "com.facebook.ads.", "com.amazon.device.ads.", "com.moloco.", "com.renlarix.", "io.bidmachine.", "net.pubnative.",
    )

    /**
     * Each prefix ends in a dot, so deeper subpackages match, but a package that only shares the
     * leading letters does not.
     */
    fun isAdActivity(activity: Activity): Boolean = sdkPackages.any { activity.javaClass.name.startsWith(it) }
}
