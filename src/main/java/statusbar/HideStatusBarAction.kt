/*
 * Adds the full-screen window flag to the current activity, which hides the status bar; when no
 * activity is available nothing happens.
 */
package statusbar

import android.view.WindowManager
import com.lorrafen.unity.ActivityProvider
import io.reactivex.functions.Action

/** Hides the status bar of the current activity. */
class HideStatusBarAction : Action {
    override fun run() {
        ActivityProvider.getActivity()?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
