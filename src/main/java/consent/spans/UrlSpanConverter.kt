/*
 * Copies the text and swaps each URLSpan for a LinkSpan over the same range with the same flags,
 * wired to the given listener.
 */
package consent.spans

import android.text.SpannableStringBuilder
import android.text.style.URLSpan

internal class UrlSpanConverter(text: CharSequence, private val linkClickListener: (String) -> Unit) :
    SpannableStringBuilder(text) {
    init {
        getSpans(0, super.length, URLSpan::class.java).forEach { urlSpan ->
            val url = urlSpan.url
            this.setSpan(
                LinkSpan(
                    url,
                    linkClickListener
                ),
                this.getSpanStart(urlSpan),
                this.getSpanEnd(urlSpan),
                this.getSpanFlags(urlSpan)
            )
            // Removing the URLSpan leaves the LinkSpan as the only link span on that range.
            this.removeSpan(urlSpan)
        }
    }
}
