/*
 * A single suspend function, so a lambda can implement it; it returns one LoaderResult per call.
 */
package mediation

import android.app.Activity
import impression.ImpressionId

/** Loads one rewarded ad through the mediator's network. */
fun interface MediatorLoader {
    suspend fun load(activity: Activity, config: LoaderConfig, impressionId: ImpressionId, sessionInfo: Any?): LoaderResult
}
