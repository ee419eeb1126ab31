/*
 * Returns true for every applies state except RequestSuccessful and RequestFailed.
 */
package app.consent

import applies.AppliesState

class AppliesIdleFilter(private val manager: ConsentManagerImpl) {

    suspend operator fun invoke(state: AppliesState): Boolean {
        return !(state is AppliesState.RequestSuccessful || state is AppliesState.RequestFailed)
    }
}
