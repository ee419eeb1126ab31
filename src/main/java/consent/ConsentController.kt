/*
 * A consent controller that can be told to update, whose settings expose the consent flag as an
 * integer preference.
 */
package consent

import app.prefs.Preference

/** The consent that MraidFunction1 kind 3 stores as a flag (1 or 0); nothing in the first commit builds one. */
interface ConsentController {
    val settings: Settings

    fun update()

    interface Settings {
        fun consentFlag(): Preference<Int>
    }
}
