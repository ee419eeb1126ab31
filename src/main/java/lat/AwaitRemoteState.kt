/*
 * Suspends until the flow holds a value that isn't the initial one, and returns that value.
 */
package lat

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun StateFlow<LatState>.awaitRemote(): LatState {
    return coroutineScope {
        filter { !it.isInitialValue }.first()
    }
}
