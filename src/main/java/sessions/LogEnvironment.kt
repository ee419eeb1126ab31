package sessions

/** Where session events are logged. */
enum class LogEnvironment { LOG_ENVIRONMENT_PROD }
