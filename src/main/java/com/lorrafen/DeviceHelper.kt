/*
 * Static entry points for per-activity setup, marked @JvmStatic so Java callers reach them without
 * the object instance; each body returns at once, reading and changing nothing.
 */
package com.lorrafen

import android.app.Activity

/**
 * The Unity plugin's per-activity device setup (com.amazon.device.ads.t_2 case 10 runs it on the UI thread).
 * Nothing in the first commit shows what it sets, so it sets nothing; nor what its two other per-activity steps
 * (`c`, `d`, run by the merged lambdas androidx.compose.material.ripple.a_2 kind 7 and androidx.work.b_2 kind 11) do.
 */
object DeviceHelper {
    @JvmStatic
    fun configureActivity(activity: Activity) {}

    @JvmStatic
    fun c(activity: Activity) {}

    @JvmStatic
    fun d(activity: Activity) {}
}
