// Stand-in for Firebase Crashlytics' report JSON object parser: reads one object of a stored report.
package json

import android.util.JsonReader
import java.io.IOException

fun interface JsonObjectParser {
    @Throws(IOException::class)
    fun a(reader: JsonReader): Any?
}
