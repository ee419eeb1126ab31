/*
 * Screen helpers that give the window width in pixels and turn density-independent pixels into
 * whole pixels.
 */
package ads.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import kotlin.math.roundToInt

internal fun Context.getScreenWidth(): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val metrics = DisplayMetrics()
    display.getMetrics(metrics)
    return metrics.widthPixels
}

internal fun Int.dpToPx(): Int {
    val dp = this
    // Uses the system display metrics, not the context's, then rounds to the nearest pixel; 10 dp
    // at density 2.625 gives 26.25, so 26.
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
    return px.roundToInt()
}
