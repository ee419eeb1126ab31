/*
 * Binds the web screen's views. bind takes an already inflated view, casts it to the FrameLayout
 * root and finds the WebView, the progress bar and the four views of the message block by id.
 * Those message views go into a plain holder with no root of its own.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.lorrafen.find.word.games.R

/** View binding of layout web_screen_fragment. */
class WebScreenBinding(
    private val rootView: FrameLayout,
    val webView: WebView,
    val progress: ProgressBar,
    val messageBlock: WebMessageBlockBinding,
) : ViewBinding {
    /**
     * Returns the FrameLayout that bind was given.
     */
    override fun getRoot() = rootView

    companion object {
        /**
         * Each requireViewById throws IllegalArgumentException when its id is missing, so a layout
         * without one of the views fails at bind time.
         */
        fun bind(view: View) = WebScreenBinding(
            view as FrameLayout, view.requireViewById(R.id.web_view), view.requireViewById(R.id.progress),
            WebMessageBlockBinding(
                view.requireViewById(R.id.message_block), view.requireViewById(R.id.message_title),
                view.requireViewById(R.id.message_icon), view.requireViewById(R.id.message_button),
            ),
        )
    }
}

/** The web screen's message block: icon, text and retry button. */
class WebMessageBlockBinding(val container: View, val title: TextView, val icon: ImageView, val button: Button)
