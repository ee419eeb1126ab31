/*
 * Runs the stored action on every click, whichever view was clicked.
 */
package ads.utils

import android.view.View

class InvokeOnClickListener(private val action: () -> Any?) : View.OnClickListener {

    override fun onClick(v: View?) {
        action()
    }
}
