/*
 * Each flow wraps a flow of (code, activity) pairs. They keep only the resumed, paused and
 * destroyed codes, map these to ad states 2, 3 and 4, keep one activity's events, and emit the
 * states up to the close. The mapping turns every code other than 102 and 103 into 4, so it gives
 * correct states only after the events filter.
 */
package adstate

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

/** The lifecycle events that change what the ad's activity shows: resumed, paused, destroyed. */
internal class LifecycleEventsFlow(origin: Flow<Pair<Int, Activity>>) :
    Flow<Pair<Int, Activity>> by origin.filter({ it.first == 102 || it.first == 103 || it.first == 105 })

/** Event codes as ad states: resumed 2 (shown), paused 3, destroyed 4 (closed). */
internal class LifecycleTransitionsFlow(origin: Flow<Pair<Int, Activity>>) :
    Flow<Pair<Int, Activity>> by origin.map({ (code, activity) -> (if (code == 102) 2 else if (code == 103) 3 else 4) to activity })

/** Only the states of the activity that was current at enable, else of the first one seen after it. */
internal class TrackedActivityLifecycleFlow(
    private val origin: Flow<Pair<Int, Activity>>,
    private val stateFix: StateFixBase,
) : Flow<Pair<Int, Activity>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Activity>>) {
        // Read once per collection, so each collector tracks the activity that was current when it
        // started collecting.
        var tracked = stateFix.controller.currentActivity()
        origin.collect {
            if (tracked == null) tracked = it.second
            if (it.second === tracked) collector.emit(it)
        }
    }
}

/** The states alone, up to and including the close. */
internal class LifecycleStatesFlow(origin: Flow<Pair<Int, Activity>>) : Flow<Int> {
    private val states = origin.map { it.first }
    override suspend fun collect(collector: FlowCollector<Int>) {
        // takeWhile emits each state before testing it, so the closing 4 is delivered and then
        // collection stops. For example, 2, 3, 2, 4 yields all four states.
        states.takeWhile { collector.emit(it); it != 4 }.collect { }
    }
}
