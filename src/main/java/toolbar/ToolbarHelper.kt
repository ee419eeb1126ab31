/*
 * Finds the toolbar's title TextView among its direct children by comparing each child's text with
 * the toolbar title. It then limits that view to one line with uniform auto-size.
 * ToolbarHelper.setUp only calls this.
 */
package toolbar

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat

/** Lets a long toolbar title shrink to fit on one line. */
fun Toolbar.applyTitleAutoSize() {
    for (i in 0 until childCount) {
        val title = getChildAt(i) as? TextView ?: continue
        if (title.text == this.title) {
            title.maxLines = 1
            TextViewCompat.setAutoSizeTextTypeWithDefaults(title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        }
    }
}

object ToolbarHelper {
    fun setUp(toolbar: Toolbar) = toolbar.applyTitleAutoSize()
}
