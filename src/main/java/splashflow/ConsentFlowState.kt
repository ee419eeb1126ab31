/*
 * Declares the splash consent flow's finished flag, which stays false until it is set, and the
 * PendingFlow query the splash screen checks.
 */
package splashflow

/** Whether the splash screen's consent flow has finished. */
class ConsentFlowState {
    var finished = false
}

/** A flow that the splash screen waits for before it opens the game. */
interface PendingFlow {
    val isFinished: Boolean
}
