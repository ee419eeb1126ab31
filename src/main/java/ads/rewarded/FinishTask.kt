package ads.rewarded

internal class FinishTask(private val controller: RewardedController) : dv.a_2 {

    /**
     * The controller is stopped before it is released.
     */
    override fun run() {
        controller.stop()
        RewardedController.release(controller)
    }

}
