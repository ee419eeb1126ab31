/*
 * Either a loaded ad with an optional map of extras or an error message. Both are data classes, so
 * equal contents compare equal.
 */
package app.dalvavel

/** What a rewarded post-bid load gives: the ad with the bid's extras, or the error. */
sealed class DalvaVelResult {
    data class Success(val ad: Any, val extras: Map<String, Any?>?) : DalvaVelResult()

    data class Failure(val error: String) : DalvaVelResult()
}
