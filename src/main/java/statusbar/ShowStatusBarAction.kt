/*
 * Clears the full-screen window flag of the current activity so the status bar shows again; when
 * no activity is available nothing happens.
 */
package statusbar

import android.view.WindowManager
import com.lorrafen.unity.ActivityProvider
import io.reactivex.functions.Action

/** Shows the status bar of the current activity again. */
class ShowStatusBarAction : Action {
    override fun run() {
        ActivityProvider.getActivity()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
