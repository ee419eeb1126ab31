/*
 * Routes integer events to a rewarded controller. Event 2 starts it, event 3 cancels its job, and
 * events 4, 7 and 8 dispose its Rx subscription and then run the StateFixBase disable directly.
 * Any other event, including null, does nothing.
 */
package ads.rewarded

import adstate.StateFixBase
import com.lorrafen.ads.controller.rewarded.RewardedImpl
import activities.ActivityController
import app.log.BaseLogger

internal abstract class BaseRewardedController(
    dispatcher: ActivityController,
    logger: BaseLogger
) : StateFixBase(dispatcher, logger) {

    companion object {

        fun onEventReceived(controller: RewardedImpl.Controller, event: Int?) {
            when (event) {
                2 -> controller.start()
                4 -> {
                    // The reference is nulled after dispose, so the field no longer points at an
                    // ended subscription and a new one can be stored.
                    controller.disposable?.dispose()
                    controller.disposable = null
                    (controller as BaseRewardedController).disableBase()
                }
                3 -> {
                    controller.job?.cancel()
                    controller.job = null
                }
                7, 8 -> {
                    controller.disposable?.dispose()
                    controller.disposable = null
                    (controller as BaseRewardedController).disableBase()
                }
            }
        }
    }

    /**
     * Current Rx subscription, which the companion disposes and clears on events 4, 7 and 8.
     */
    var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    // Calls the base implementation, bypassing overrides in subclasses
    private fun disableBase() {
        super.disable()
    }
}
