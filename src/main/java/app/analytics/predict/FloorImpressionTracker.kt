/*
 * Tracks the floor and ad unit for an impression and adds them, with the impression id, to each
 * event built through onEvent. updateFloor rebuilds the floor from the floor source, stores the ad
 * unit and increments the id's count. resetImpressionId swaps in a fresh id.
 */
package app.analytics.predict

import adfloor.Floor
import adfloor.FloorSource
import com.lorrafen.analytics.event.Event
import impression.MutableImpressionId
import app.log.BaseLogger
import pricing.DoubleValue
import java.util.logging.Level

/**
 * Special tracker class for the custom Floor model.
 */
internal class FloorImpressionTracker(
    private val log: BaseLogger,
    private val tag: String,
    private val floorConfig: FloorSource?,
) : AdImpression {

    /**
     * [MutableImpressionId] instance.
     * Can be used to modify the instance.
     */
    override var impressionId = MutableImpressionId()
        private set

    var floor: Floor = Floor.OFF
        private set

    override var adUnit: String? = null
        private set

    override fun onEvent(event: Event.Builder) {
        impressionId.onEvent(event)
        floor.onEvent(event)

        adUnit?.let { event.param(it, "adunit") }
    }

    fun updateFloor(adUnit: String?) {
        // floorConfig must be non-null here or this throws; the floor value is null when the
        // source yields none.
        val adUnitFloor = if (floorConfig!!.settings().isEnabled) {
            Floor(floorConfig.valueSource.value()?.let { DoubleValue(it.toDouble()) }, isEnabled = true)
        } else {
            Floor.OFF
        }
        if (log.enabled) {
            log.logger.log(Level.INFO, "$tag Update custom floor: $floor -> $adUnitFloor")
        }
        floor = adUnitFloor
        this.adUnit = adUnit
        // Counts each floor update on the current id until resetImpressionId replaces it.
        impressionId.count++
    }

    fun resetImpressionId() {
        val newImpressionId = MutableImpressionId()
        if (log.enabled) {
            log.logger.log(Level.INFO, "$tag Update ImpressionId: $impressionId -> $newImpressionId")
        }
        impressionId = newImpressionId
    }
}
