package config2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Shares sourceFlow's values and falls back to defaultValue if the source emits nothing within one
 * second; each distinct value also feeds configLoader.
 */
class ConfigManager<T>(
    sourceFlow: Flow<T>,
    scope: CoroutineScope,
    private val defaultValue: T,
    private val onValueSet: ((T) -> Unit)?,
) : Flow<T> {

    private val deferredValue = LastValueDeferred<T>()

    /**
     * Suspends until the first value passes through configFlow, then returns the latest one.
     */
    val configLoader: suspend () -> T = { deferredValue.await() }

    private val configFlow: SharedFlow<T>

    init {
        val timeoutValue = 1.seconds
        val values = MutableSharedFlow<T>(replay = 1)
        // Completed by the first source item, so the timeout coroutine can tell whether the source
        // has emitted.
        val sourceReceived = Job()

        // Falls back to the default value when the source emits nothing within the timeout.
        scope.launch {
            if (withTimeoutOrNull(timeoutValue) { sourceReceived.join() } == null) {
                values.emit(defaultValue)
            }
        }
        scope.launch {
            sourceFlow.collect {
                sourceReceived.complete()
                values.emit(it)
            }
        }

        // Repeats are dropped, so a source value equal to the fallback does not trigger onValueSet
        // again.
        configFlow = values.distinctUntilChanged()
            .onEach {
                deferredValue.setValue(it)
                onValueSet?.invoke(it)
            }
            .catch {
                // An exception from onValueSet stops the upstream and defaultValue is emitted in its
                // place.
                emit(defaultValue)
            }
            .onCompletion {
            }
            .shareIn(scope, SharingStarted.Eagerly, 1)
    }

    // Never returns normally: the shared flow does not complete.
    override suspend fun collect(collector: FlowCollector<T>) {
        configFlow.collect(collector)
    }
}
