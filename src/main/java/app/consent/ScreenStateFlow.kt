/*
 * Wraps a ScreenState flow and forwards each value unless it is FINISH or the activity tracker's
 * current activity is a ConsentActivity. Both conditions are checked again for every emitted
 * value, so a value is dropped whenever a consent screen is already in front.
 */
package app.consent

import com.lorrafen.consent2.ui.consent.ConsentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStateFlow(private val upstream: Flow<ScreenState>, private val manager: ConsentManagerImpl) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        upstream.collect(ScreenStateCollector(collector, manager))
    }

    private class ScreenStateCollector(private val upstream: FlowCollector<ScreenState>, private val manager: ConsentManagerImpl) : FlowCollector<ScreenState> {
        override suspend fun emit(value: ScreenState) {
            if (value != ScreenState.FINISH && manager.activityTracker.currentActivity() !is ConsentActivity) {
                upstream.emit(value)
            }
        }

    }
}
