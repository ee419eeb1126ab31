/*
 * Atomic ready and enabled flags; active only when both are true, initially false.
 */
package toggle

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow

class ToggleState {
    val isReady = AtomicBoolean(false)
    val isEnabled = AtomicBoolean(false)
    val stateFlow = MutableStateFlow(isActive)

    val isActive: Boolean
        get() = isReady.get() && isEnabled.get()
}
