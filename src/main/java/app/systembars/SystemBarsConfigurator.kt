/*
 * Lays the window out inside the system bars and colours the status bar.
 */
package app.systembars

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Sets up the system bars for a consent screen: the content below them, on the given colour (white by default). */
object SystemBarsConfigurator {
    fun configure(activity: Activity, color: Int?) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = color ?: Color.WHITE
        // A null colour means the default white with dark status-bar icons; any given colour gets
        // light icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = color == null
    }
}
