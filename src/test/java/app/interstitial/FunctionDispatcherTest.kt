/*
 * Checks the predicate the ad stack uses to filter config updates. FunctionDispatcher wrapped in
 * SelectorCallback skips the start config and any equal config, then lets everything pass from the
 * first different one on.
 */
package app.interstitial

import app.dto.ConfigDto
import callbacks.SelectorCallback
import com.google.gson.Gson
import io.reactivex.Observable
import mapping.AdsConfigMapper
import org.junit.Assert.assertEquals
import org.junit.Test

class FunctionDispatcherTest {

    /**
     * Builds an ads config the way the app does: Gson parses the JSON into ConfigDto, then
     * AdsConfigMapper maps it; a null string maps a null DTO.
     */
    private fun config(json: String?) = AdsConfigMapper().map(json?.let { Gson().fromJson(it, ConfigDto::class.java) })

    @Test
    fun adsConfigUpdatesSkipTheStartConfigUntilAnotherComes() {
        // As the ad stack filters its config updates: the config it started with (or an equal one) is skipped.
        val start = config("""{"ads_config":{"enabled":true}}""")
        val changed = config("""{"ads_config":{"enabled":true,"mediator":{"name":"max"}}}""")
        val updates = Observable.just(start, config("""{"ads_config":{"enabled":true}}"""), changed, start)
            .skipWhile(SelectorCallback(FunctionDispatcher(start, 5), 7))
            .toList().blockingGet()
        // skipWhile drops values only until the predicate first fails. Here start and its equal
        // copy are skipped, changed ends the skipping, and so the later start passes through.
        assertEquals(listOf(changed, start), updates)
    }
}
