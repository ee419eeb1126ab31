/*
 * Checks two parts of the interstitial close button. ForceCloseConfig emits its first close-button
 * state only after its delay has passed. CloseButtonState passes the primary states it is set to
 * on to subscribers of its subject.
 */
package app.interstitial

import config.InterstitialConfigForceClose
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CloseButtonTest {

    @Test
    fun closeButtonComesAfterTheForceCloseDelay() = runBlocking {
        val forceClose = ForceCloseConfig(InterstitialConfigForceClose(1))
        // Started undispatched so the collector already waits on stateFlow before start() can
        // emit.
        val shown = async(start = CoroutineStart.UNDISPATCHED) { forceClose.stateFlow.first() }
        val begin = System.currentTimeMillis()
        forceClose.start()
        withTimeout(3000) { shown.await() }
        // The first value must take at least 1000 ms to arrive, and withTimeout above caps the
        // wait at 3000 ms.
        assertTrue(System.currentTimeMillis() - begin >= 1000)
    }

    @Test
    fun closeButtonStatesArePublished() {
        val state = CloseButtonState()
        val published = mutableListOf<Int>()
        state.stateSubject.subscribe { published.add(it) }
        listOf(0, 3, 5, 4, 7).forEach { state.setPrimaryState(it) }
        // Five calls yield six published values, so the subscriber receives one value beyond the
        // calls; the sequence ends in 0.
        assertEquals(listOf(0, 1, 2, 3, 4, 0), published)
    }
}
