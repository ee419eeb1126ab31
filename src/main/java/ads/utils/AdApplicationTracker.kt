/*
 * Turns session-tracker states into a two-value foreground flag held in a StateFlow, where 101
 * means foreground and 100 background. The init block starts two collectors in the ads coroutine
 * scope: one maps session states into the flag, and the other logs each later change.
 * observeForeground and isForeground both read that same flag.
 */
package ads.utils

import adlogging.LoggerHolder
import android.app.Application
import app.lifecycle.ForegroundSource
import concurrency.AdsCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import session.SessionTracker
import java.util.logging.Level

/**
 * [ForegroundSource] for ads module based on application state.
 */
internal class AdApplicationTracker(
    private val application: Application,
    sessionTracker: SessionTracker
) : ForegroundSource {

    // 100 = background, 101 = foreground
    private val foregroundState = MutableStateFlow(100)

    init {
        sessionTracker.observeState()
            .onEach {
                // Session states 101 and 103 both count as foreground; any other value, such as
                // 102, becomes background 100.
                foregroundState.value = if (it == 101 || it == 103) 101 else 100
            }.launchIn(AdsCoroutineScope.scope)

        observeForeground(cached = false).onEach {
            val logger = LoggerHolder.logger
            if (logger.isEnabled) {
                logger.delegate.log(
                    Level.FINE,
                    "[AdApplicationTracker] " + when (it) {
                        100 -> "background"
                        101 -> "foreground"
                        else -> "Not Implemented!"
                    }
                )
            }
        }.launchIn(AdsCoroutineScope.scope)
    }

    override fun observeForeground(cached: Boolean): Flow<Int> = if (cached) {
        foregroundState.asStateFlow()
    } else {
        // drop(1) skips the value a StateFlow replays on subscription, so uncached observers see
        // only later changes. Since a StateFlow skips equal values, session states 101 then 103
        // emit only once.
        foregroundState.asStateFlow().drop(1)
    }

    /**
     * Get current foreground state.
     */
    val isForeground: Boolean
        get() = foregroundState.value == 101

}
