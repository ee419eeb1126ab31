package ads.config

import com.lorrafen.ads.AdProvider
import com.lorrafen.ads.AdType
import floors.FloorsConfig
import java.util.logging.Level
import logging.AdsLog
import step.StepConfig

abstract class ConfigFormatter {

    /**
     * The last config's description of one format.
     */
    var text: String = ""
        private set

    /**
     * Describes one format of [config]: its state, the mediator, the networks serving it and the
     * ad unit of each placement, and logs it.
     */
    protected fun describe(config: AdsConfig, adType: AdType, isEnabled: Boolean, placements: MultiPlacementConfig) {
        val networks = with(config) {
            listOf(
                adMobConfig, amazonConfig, bidMachineConfig, ironSourceConfig, inMobiConfig, liftOffConfig,
                pubnativeConfig, googleAdManagerConfig, inneractiveConfig, oguryConfig, applovinConfig, pangleConfig
            )
        }.filter { it.isAdEnabled(adType, AdProvider.MEDIATOR) || it.isAdEnabled(adType, AdProvider.DalvaVel) }
        text = "${adType.value}: ${stateText(isEnabled)}, mediator=${config.mediatorNetwork.network.networkName}" +
                ", networks=${networks.map { it.adNetwork.networkName }}" +
                ", placements=${placements.placementToAdUnitMap}, default_ad_unit=${placements.defaultAdUnit}"
        val log = AdsLog.logger
        if (log.isEnabled) {
            log.logger.log(Level.CONFIG, "[ConfigManager] $text")
        }
    }

    /**
     * Receives the current [AdsConfig].
     */
    abstract fun applyConfig(config: AdsConfig)

    companion object {

        /**
         * Provides text representation of state/status of a boolean config.
         */
        fun stateText(enabled: Boolean): String {
            return if (enabled) "enabled" else "disabled"
        }

        /**
         * Provides text representation for Floors Config.
         */
        fun floorsDescription(config: FloorsConfig): String {
            // Details appear only when enabled, e.g. "enabled, floors=[0.5, 1.0], end_cycle=true,
            // delay_time=[1,2]". A disabled config gives just "disabled".
            return if (config.isEnabled) {
                val state: String = stateText(config.isEnabled)
                val floors: List<Double> = config.floors()
                val endCycle: Boolean = config.isEndCycle()
                val delays: String = config.delayTimes().joinToString(",")

                "$state, floors=$floors, end_cycle=$endCycle, delay_time=[$delays]"
            } else {
                stateText(config.isEnabled)
            }
        }

        /**
         * Provides text representation for Step Config.
         */
        fun stepDescription(stepConfig: StepConfig): String {
            // An enabled config gives "enabled, step=<step>, priority=<priority>". A disabled one
            // gives "disabled".
            return if (stepConfig.isEnabled) {
                "${stateText(stepConfig.isEnabled)}" +
                        ", step=${stepConfig.params().step()}" +
                        ", priority=${stepConfig.params().priority()}"
            } else {
                stateText(stepConfig.isEnabled)
            }
        }
    }

}
