/*
 * Detaches a view from its parent; a view without a ViewGroup parent is left as it is.
 */
package utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    fun removeFromParent(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
