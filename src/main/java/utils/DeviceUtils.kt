/*
 * Decides "tablet" by the shortest screen width: 600dp or more counts, 599dp does not.
 */
package utils

import android.content.Context

object DeviceUtils {
    /** A screen at least 600dp wide on its short side. */
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
