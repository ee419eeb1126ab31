/*
 * Movement method that marks which LinkSpan is pressed after each touch. It first clears the flag
 * on every LinkSpan in the text. It then sets it on those overlapping the current selection.
 */
package consent.spans

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

internal class LinkTouchMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // The default handling runs first, so the selection read below already reflects this
        // touch.
        val result = super.onTouchEvent(widget, buffer, event)
        // Remove the link highlight
        buffer.getSpans(0, buffer.length, LinkSpan::class.java).forEach {
            it.pressed = false
        }

        // Highlight the link tapped by the user
        val links: Array<LinkSpan> = buffer.getSpans(
            Selection.getSelectionStart(buffer),
            Selection.getSelectionEnd(buffer),
            LinkSpan::class.java
        )
        links.forEach {
            it.pressed = true
        }

        return result
    }

    companion object {
        /**
         * The renamed getter avoids a JVM signature clash between the property's generated getter
         * and getInstance.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy { LinkTouchMethod() }
        fun getInstance() = instance
    }
}
