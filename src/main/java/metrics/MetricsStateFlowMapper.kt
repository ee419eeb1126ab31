/*
 * Maps each incoming value through transform and sets the result as the state flow's current
 * value.
 */
package metrics

import kotlinx.coroutines.flow.MutableStateFlow

internal class MetricsStateFlowMapper<T, R> constructor(
    private val stateFlow: MutableStateFlow<R>,
    private val transform: Function1<T, R>
) {
    suspend operator fun invoke(value: T) {
        stateFlow.value = transform(value)
    }
}
