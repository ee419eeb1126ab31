/*
 * Exception carrying a numeric code and a message, and equality compares both fields.
 */
package app.config.web

internal data class ConfigRequestException(
    val code: Int,
    override val message: String,
) : Exception()
