/*
 * Exposes a mutable LatState flow that holders can both observe and emit into.
 */
package lat

import kotlinx.coroutines.flow.MutableStateFlow

interface LatStateSource {
    val state: MutableStateFlow<LatState>
}
