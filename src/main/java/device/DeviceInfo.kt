/*
 * Wraps one untyped value. It also offers a tablet check: 600 dp of smallest width counts as a
 * tablet, 599 does not.
 */
package device

import android.content.Context

/** The device info value that MultiCaseSupplierE kind 1 formats. */
class DeviceInfo(@JvmField val value: Any?) {
    companion object {
        /** A tablet: the smallest screen side is at least 600 dp. */
        fun isTablet(context: Context) = context.resources.configuration.smallestScreenWidthDp >= 600
    }
}
