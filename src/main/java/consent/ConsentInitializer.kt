/*
 * A consent initializer whose settings hold a boolean preference telling whether the initial check
 * passed.
 */
package consent

import app.prefs.Preference

/** The consent start's first check (androidx.room.k_2 kind 4); nothing in the first commit builds one. */
interface ConsentInitializer {
    val settings: Settings

    interface Settings {
        fun initialCheckPassed(): Preference<Boolean>
    }
}
