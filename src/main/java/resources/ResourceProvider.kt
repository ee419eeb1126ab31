/*
 * Link.toHtml resolves textId through ResourceProvider and wraps the text in an anchor whose href
 * is action; e.g. action "settings" gives <a href="settings">text</a>. An unknown id makes
 * getString throw Resources.NotFoundException.
 */
package resources

import android.content.Context

/** The app's strings. */
class ResourceProvider(private val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}

/** A part of a text with placeholders: a link shows its string and carries its action. */
sealed class TextPart {
    abstract fun toHtml(resources: ResourceProvider): String

    class Link(private val textId: Int, private val action: String) : TextPart() {
        override fun toHtml(resources: ResourceProvider) = "<a href=\"$action\">${resources.getString(textId)}</a>"
    }
}
