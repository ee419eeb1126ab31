/*
 * Maps the context's current configuration orientation to Orientation, treating every value other
 * than landscape, including undefined, as portrait.
 */
package app.orientation

import android.content.Context
import android.content.res.Configuration

/**
 * Provides current device orientation mode.
 */
class OrientationProvider(val context: Context) {

    fun currentOrientation(): Orientation =
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.LANDSCAPE
            Configuration.ORIENTATION_PORTRAIT -> Orientation.PORTRAIT
            else -> Orientation.PORTRAIT
        }
}
