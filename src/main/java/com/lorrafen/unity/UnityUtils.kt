/*
 * A single mutable static slot for the player activity, null until the host sets it.
 */
package com.lorrafen.unity

import android.app.Activity

/** The Unity player's activity, whose window the plugin's bar-colour tasks change; the Unity host sets it. */
object UnityUtils {
    @JvmField
    var activity: Activity? = null
}
