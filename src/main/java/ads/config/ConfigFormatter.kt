package ads.config

import floors.FloorsConfig
import step.StepConfig

abstract class ConfigFormatter {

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
