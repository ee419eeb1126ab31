/*
 * Declares a price step config: an enabled flag, plus params that give the step and its priority.
 */
package step

/**
 * A price step and its priority.
 */
interface StepConfig {
    val isEnabled: Boolean

    fun params(): Params

    interface Params {
        fun step(): Double

        fun priority(): Int
    }
}
