/*
 * Describes the app for session events, using four constructor values and two fixed ones.
 */
package sessions

/**
 * Because this is a data class, equals, copy and the component functions use only the four
 * constructor values.
 */
data class ApplicationInfo(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidApplicationInfo
) {
    /**
     * These are fixed per class rather than constructor parameters, so copy() cannot change them.
     */
    val sessionSdkVersion: String = "2.0.8"
    /**
     * Always production; no instance carries another environment.
     */
    val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD

    // The fixed values take part in hashCode and toString, but not in equals
    override fun hashCode(): Int {
        // Fields are folded in declaration order with 31 as the multiplier, and Int overflow wraps
        // silently. The fixed values match in every instance, so equal objects still hash alike.
        var result = appId.hashCode()
        result = result * 31 + deviceModel.hashCode()
        result = result * 31 + sessionSdkVersion.hashCode()
        result = result * 31 + osVersion.hashCode()
        result = result * 31 + logEnvironment.hashCode()
        result = result * 31 + androidAppInfo.hashCode()
        return result
    }

    /**
     * Lists the values in the same order that hashCode folds them, with the fixed values placed
     * between the constructor values.
     */
    override fun toString(): String =
        "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sessionSdkVersion, " +
                "osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
}
