/*
 * Picks one of three callbacks by kind: return target as a ViewModelHost, run target as a function
 * and discard its result, or read a response's Content-Type header.
 */
package app.ui.factories

import http.ResponseData
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Several no-argument callbacks sharing one class, chosen by [kind]; kind 2 and above
 * parse the Content-Type header of a response.
 */
class HeaderMediaTypeLambda(
    val target: Any,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> target as ViewModelHost
            1 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> {
                val contentType = (target as ResponseData).headers["Content-Type"]
                // Returns null when the header is missing or cannot be parsed as a media type.
                contentType?.toMediaTypeOrNull()
            }
        }
    }
}
