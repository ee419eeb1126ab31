// Stand-in for Firebase Crashlytics' report parts: a binary image of a crash's execution, and the report text encoding.
package report

import java.nio.charset.Charset

class BinaryImage(val name: String, val uuid: String?, val baseAddress: Long, val size: Long)

object TextEncoding {
    @JvmField
    val charset: Charset = Charsets.UTF_8
}
