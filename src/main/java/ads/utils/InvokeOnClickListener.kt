package ads.utils

import android.view.View
import androidx.room.g

class InvokeOnClickListener(private val action: g) : View.OnClickListener {

    /**
     * Runs the stored action on every click; the clicked view is ignored.
     */
    override fun onClick(v: View?) {
        action()
    }
}
