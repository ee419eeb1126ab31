/*
 * Rx Action that stops the given controller, then releases it through RewardedController.
 */
package ads.rewarded

internal class FinishTask(private val controller: RewardedController) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        controller.stop()
        RewardedController.release(controller)
    }

}
