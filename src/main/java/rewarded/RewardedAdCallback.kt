/*
 * Receives a rewarded ad's events, each one as a single integer code.
 */
package rewarded

/** Hears a rewarded ad's events by code (MraidCallbackAdapter hands it the reward, 6); nothing in the first commit implements it. */
interface RewardedAdCallback {
    fun notifyEvent(event: Int)
}
