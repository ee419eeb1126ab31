package ads.analytics.session

/** Why a session ended; CLOSE is the app being closed. */
enum class SessionEndReason { CLOSE }
