package com.lorrafen

import android.app.Activity

/**
 * The Unity plugin's per-activity device setup (com.amazon.device.ads.t_2 case 10 runs it on the UI thread).
 * Nothing in the first commit shows what it sets, so it sets nothing.
 */
object DeviceHelper {
    @JvmStatic
    fun configureActivity(activity: Activity) {}
}
