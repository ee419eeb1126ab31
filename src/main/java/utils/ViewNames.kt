/*
 * Stores the name as the view's tag, replacing any tag set earlier.
 */
package utils

import android.view.View

/** Names a view for the screen's analytics and tests (its tag). */
fun View.setViewName(name: String) {
    tag = name
}
