package app.config.web

/**
 * NotModified carries no config or eTag. The retry loop logs it as a skipped update.
 */
sealed class ConfigResult {
    data class Success(val config: String, val eTag: String) : ConfigResult()

    /** There are no updates from last time you fetched it. */
    data object NotModified : ConfigResult()
}
