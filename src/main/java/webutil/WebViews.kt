package webutil

import android.view.View
import android.view.ViewGroup

/** WebView helpers of the consent screens. */
object WebViews {
    /** Takes the view out of its parent, if it has one. */
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
