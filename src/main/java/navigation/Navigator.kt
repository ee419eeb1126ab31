/*
 * Screens move between pages through this interface: implementers must supply navigateBack, while
 * show and hide by default only switch the view's visibility, and hide calls its callback once the
 * view is already GONE.
 */
package navigation

/** Moves between a screen's pages. */
interface Navigator {
    fun navigateBack()

    /** Shows a page's view. */
    fun show(view: android.view.View) {
        view.visibility = android.view.View.VISIBLE
    }

    /** Hides a page's view, then runs [onHidden]. */
    fun hide(view: android.view.View, onHidden: (() -> Unit)?) {
        view.visibility = android.view.View.GONE
        // A null callback is skipped.
        onHidden?.invoke()
    }
}
