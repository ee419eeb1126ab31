// Stand-in for Firebase Crashlytics' report JSON transform: its parser type and the step that reads one
// stored report value (the merged lambda androidx.compose.ui.graphics.a0_2 runs it); it reads nothing.
package json

import android.util.JsonReader

object JsonParsing {
    fun interface Parser {
        fun parse(reader: JsonReader): Any?
    }

    @JvmStatic
    fun parse(reader: JsonReader): Any? = null
}
