/*
 * A clickable link span that passes its url to the listener on click and never draws an underline;
 * its colour depends on the pressed flag, which LinkTouchMethod sets.
 */
package consent.spans

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.graphics.ColorUtils

@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
internal class LinkSpan(private val url: String, private val clickListener: (String) -> Unit) : ClickableSpan() {
    internal var pressed: Boolean = false
    override fun onClick(widget: View) = clickListener.invoke(url)

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        if (pressed) {
            ds.color = ds.linkColor
        } else {
            // When not pressed, the link colour is forced to full opacity, so 0x800000FF is drawn
            // as 0xFF0000FF.
            ds.color = ColorUtils.setAlphaComponent(ds.linkColor, 255)
        }
    }
}
