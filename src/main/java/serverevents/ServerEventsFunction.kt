/*
 * Routes a single-argument call to one of five actions picked by kind. Each action casts captured
 * and the argument to the types it needs. The actions are: sending a batch of server events,
 * loading the app tracker's store, restarting the mediator load cycle, processing a list, and
 * building the Pro screen presenter from a fragment. Kinds 0 and 2 return Unit, while the others
 * return their own result. A captured or argument value of the wrong type throws
 * ClassCastException at its cast.
 */
package serverevents

import com.lorrafen.analytics.event.Event
import core.AppTracker
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import flows.AsyncResult
import listprocessing.ListProcessor
import mediation.MediatorController
import mediationlogging.MediatorLog
import openmodes.OpenMode
import prodeps.ProDependencies
import proscreen.GetProUrlUseCase
import proscreen.ProFragment
import proscreen.ProPresenter
import rewards.RewardManagerAdapter
import serverlogging.ServerEventsLog
import java.util.logging.Level

/** Runs one of several actions on [captured], chosen by [kind]. */
class ServerEventsFunction(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(
        arg: Any?
    ): Any? {
        when (kind) {
            0 ->
                {
                    // Kind 0 needs a list of Event and dispatches them in list order. An
                    // empty list only logs.
                    val events = arg as List<*>
                    val log = ServerEventsLog.logger
                    if (log.isEnabled) {
                        log.delegate.log(
                            Level.FINE,
                            "[ServerEvents] events received (count: ${events.size}, start sending"
                        )
                    }
                    // Every event goes to the manager's shared eventProcessor. A non-Event element
                    // throws partway through, after the earlier events have already been
                    // dispatched.
                    val processor = (captured as ServerEventsManager).eventProcessor
                    for (event in events) {
                        processor.dispatch(event as Event)
                    }
                }
            1 ->
                {
                    // Returns the result of load() unchanged, and it must be an AsyncResult or the
                    // cast throws.
                    return (captured as AppTracker).store.load() as AsyncResult
                }
            2 ->
                {
                    val controller = captured as MediatorController
                    val log = MediatorLog.logger
                    if (log.isEnabled) {
                        log.delegate.log(Level.FINE, "Mediator ad ready: restarting load cycle")
                    }
                    // A failure while stopping the current cycle is ignored.
                    runCatching { controller.stopLoading(true) }
                    // The old load subscription is disposed and the field cleared before
                    // startLoading, so the previous subscription is released before a new cycle
                    // begins.
                    val observer = controller.loadDisposable
                    if (observer != null) {
                        DisposableHelper.dispose(observer)
                    }
                    controller.loadDisposable = null
                    controller.startLoading()
                }
            3 ->
                {
                    val list = arg as List<*>
                    // The list is handed over as is, and ListProcessor's result becomes the return
                    // value.
                    return (captured as ListProcessor).process(list)
                }
            else ->
                {
                    // Any kind other than 0 to 3 lands here. captured must be the ProDependencies
                    // and the argument the ProFragment being set up.
                    val fragment = arg as ProFragment
                    val dependencies = captured as ProDependencies
                    val core = dependencies.core
                    val components = core.components
                    val appTracker = components.appTracker
                    val rewardManager = core.rewardManager
                    // A new RewardManagerAdapter and GetProUrlUseCase are created on each call,
                    // while the tracker, checkers, billing provider and image loader are shared
                    // objects taken from dependencies.
                    val rewardAdapter = RewardManagerAdapter(rewardManager)
                    val billingInfoProvider = core.components.billingInfoProvider
                    val getProUrlUseCase = GetProUrlUseCase()
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments. A missing key reads as 0, which then selects the OpenMode with id
                    // 0, if there is one.
                    val openModeId = fragment.requireArguments().getInt("KEY_OPEN_MODE")
                    // Unknown ids fall back to the default mode.
                    val openMode = OpenMode.values().firstOrNull { it.id == openModeId } ?: OpenMode.DEFAULT
                    val appSetIdChecker = dependencies.appSetIdChecker
                    val premiumChecker = components.premiumChecker
                    val imageLoader = dependencies.imageLoader
                    // The arguments are positional, so their order must match ProPresenter's
                    // constructor exactly.
                    return ProPresenter(
                        fragment,
                        appTracker,
                        premiumChecker,
                        rewardAdapter,
                        billingInfoProvider,
                        getProUrlUseCase,
                        imageLoader,
                        appSetIdChecker,
                        openMode,
                    )
                }
        }
        // Only kinds 0 and 2 reach this line, since every other branch returns its own value.
        return Unit
    }
}
