/*
 * On the first attach, removes itself from layout and gives the attached view a click listener
 * that runs action.
 */
package ads.utils

import android.view.View
import android.widget.FrameLayout

class OneShotAttachListener(
    private val layout: FrameLayout,
    private val action: () -> Any?
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        layout.removeOnAttachStateChangeListener(this)
        v.setOnClickListener(InvokeOnClickListener(action))
    }

    override fun onViewDetachedFromWindow(v: View) {}

}
