/*
 * Runs the interstitial ad on its own coroutine scope. Trigger flows from foreground, connection
 * and the close-button state start, stop or reset a LoadCycleController. That controller's load
 * step asks the mediator first and then runs post-bid at the mediator's price. A loaded ad is
 * wrapped in InterstitialImpl and kept in interstitial, which show, isLoaded and dismiss read and
 * which a close or release clears. Every ad state code passes through onAdState into
 * CloseButtonState, whose Rx subject is both the public state stream and the source of the restart
 * trigger. stop cancels the triggers but keeps the scope, so start can run again.
 */
package app.interstitial

import abtest.AbTestGroups
import ads.interstitial.InterstitialController
import ads.interstitial.InterstitialDalvaVelParams
import com.lorrafen.ads.AdType
import impression.ImpressionId
import network.NetworkFilter
import network.NetworkWhitelist
import tracking.DefaultAdTracker
import activities.ActivityController
import analytics.Analytics
import android.app.Activity
import app.ads.AdsModule
import app.cycle.LoadCycleController
import app.events.LoadCycleEventHandler
import app.impression.AdImpressionInfo
import app.params.LoadParams
import app.prefs.None
import app.prefs.Option
import app.prefs.Some
import app.settings.LoadSettings
import app.state.LoadState
import com.lorrafen.ads.controller.interstitial.InterstitialImpl
import com.lorrafen.analytics.event.Event
import com.lorrafen.unity.ActivityProvider
import interstitialcontroller.InterstitialControllerComponents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

/**
 * The interstitial controller: a load cycle started on foreground (101) and regained connection,
 * stopped on background (100) and lost connection, reset and restarted after each close; shows
 * within the frequency and session limits, and publishes the states idle/cached/shown/clicked/closed
 * (CloseButtonState), which the ads plug-in sends to Unity.
 */
class InterstitialControllerImpl(val deps: InterstitialControllerComponents) : InterstitialControllerApi {

    /** Values are set and pushed as they come. */
    class Relay<T>(initial: T) {
        /**
         * A StateFlow, so readers see only the latest value, and a value equal to the current one
         * is not emitted again.
         */
        val flow = MutableStateFlow(initial)

        fun update(value: T) {
            flow.value = value
        }

        /**
         * push and record are other names for update; all three just set the flow's value.
         */
        fun push(value: T) = update(value)

        fun record(value: T) = update(value)
    }

    /** Puts the A/B test groups the app is in on an event. */
    class AbTestParams(private val groups: AbTestGroups) {
        fun applyTo(builder: Event.Builder, prefix: String?) {
            // Each test name becomes a key, with the prefix in front when one is given, and the
            // group is its value. For example, prefix "ab_" and test "color" give the key
            // "ab_color". Null groups add nothing.
            groups.groups?.forEach { (test, group) -> builder.putParam(group, (prefix ?: "") + test) }
        }
    }

    class EventLogger(val abTestProvider: AbTestParams) {
        /**
         * Read on each access, so it reflects whatever Analytics instance exists at that moment,
         * possibly none.
         */
        val analytics: Analytics? get() = Analytics.instance
    }

    class EventTracker(val events: Observable<Any>)

    /**
     * The supervisor job keeps one failed trigger or load coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val log = AdsModule.logger
    /**
     * The running trigger collectors; start checks them so it does not launch a second set.
     */
    private var triggerJobs = emptyList<Job>()

    val api: InterstitialControllerApi get() = this
    val eventLogger = EventLogger(AbTestParams(AbTestGroups(null)))
    val closeButtonState = CloseButtonState()
    /**
     * Exposes the close-button states as untyped events.
     */
    val eventTracker = EventTracker(closeButtonState.stateSubject.map { it as Any })
    internal val stateRelay = Relay<Option<InterstitialImpl>>(None)
    val stateSync = Relay(LoadState.IDLE)
    val impressions = Relay<AdImpressionInfo?>(null)
    /**
     * Skips the initial null, so collectors only see real impressions.
     */
    val impressionFlow: Flow<AdImpressionInfo> = impressions.flow.filterNotNull()
    val loadCycleEventHandler: Lazy<Any> = lazy {
        LoadCycleEventHandler { if (log.isEnabled) log.logger.log(Level.FINE, "[Interstitial] load cycle $it") }
    }

    /**
     * Written from the scope's background threads and read by show and isLoaded on the caller's
     * thread, hence volatile.
     */
    @Volatile
    var interstitial: InterstitialImpl? = null

    /**
     * Each load gets fresh params: the activity current at that moment, onAdState for the ad's
     * states and the config's default ad unit. The last lambda releases an ad the cycle hands
     * back.
     */
    val loadCycle = LoadCycleController<InterstitialAdapter, LoadParams, LoadSettings>(
        scope,
        LoadSettings(),
        { LoadParams(ActivityProvider.getActivity(), ::onAdState, deps.config.placements.defaultAdUnit) },
        ::load,
        { it.release() },
    )

    /** The interstitial post-bid over its networks, after the mediator's load. */
    private val postBid = InterstitialController(
        AdType.INTERSTITIAL, deps.config.dalvaVelConfig(), deps.dalvaVelAdapters, DefaultAdTracker, NetworkFilter(NetworkWhitelist(null))
    )

    /** The mediator's load, then post-bid at its price: a higher bid takes the mediator's ad's place. */
    private suspend fun load(params: LoadParams): InterstitialAdapter? {
        // The mediator goes first. Its price, or 0.0 when it loaded nothing, becomes the price
        // that post-bid loads at; a mediated ad at 1.2 means post-bid runs at 1.2.
        val mediated = deps.mediatorManager.load(params)
        // Without an activity post-bid cannot run, so the mediator's ad, possibly null, is the
        // result.
        val activity = params.activity ?: return mediated?.ad
        // When post-bid returns no winner, the mediator's ad is kept.
        val won = postBid.load(InterstitialDalvaVelParams(activity, ImpressionId(), mediated?.price ?: 0.0)) ?: return mediated?.ad
        // The losing mediated ad is released here, since only the winner is handed to the cycle.
        mediated?.ad?.release()
        return won.ad
    }

    fun handleResult(ad: InterstitialAdapter) {
        // The same ad handed in again is ignored, so it is neither wrapped twice nor reported as
        // loaded twice.
        if (interstitial?.ad === ad) return
        interstitial = InterstitialImpl(ad)
        // Published before the loaded state, so a listener reacting to state 0 finds the new ad.
        stateRelay.update(Some(interstitial!!))
        onAdState(0)
    }

    /** Ad states: 0 loaded, 3 shown, 5 clicked, 4 closed, 6 show failed, 7 released. */
    private fun onAdState(code: Int) {
        // Dropped before the state is published: a close restarts the cycle, which may load the next one at once.
        if (code == 4 || code == 7) {
            interstitial = null
            // Runs as a separate coroutine, so onAdState returns without waiting for the update
            // job.
            scope.launch { ControllerUpdateJob(this@InterstitialControllerImpl).run() }
        }
        // Every code, including 6 and 7, reaches CloseButtonState and so every observer of
        // observeState.
        closeButtonState.setPrimaryState(code)
    }

    /** Drops the loaded interstitial (the cycle releases it). */
    suspend fun dismiss(placement: String?) {
        // With nothing loaded there is nothing to drop, and no state is published.
        interstitial ?: return
        // The reset finishes before code 7 clears interstitial and reaches observers.
        LoadCycleResetJob(loadCycle).run()
        onAdState(7)
    }

    /**
     * Each emission of the trigger runs the job in turn inside one coroutine. Cancelling the
     * returned job stops the collecting.
     */
    private fun launchOn(trigger: Flow<*>, job: suspend () -> Unit) = scope.launch { trigger.collect { job() } }

    private suspend fun startCycle() {
        // Reports LOADING, waits for the cycle start job to return, then reports LOADED or FAILED
        // according to whether an ad is held at that moment.
        LoadStateEventJob(this, LoadState.LOADING).run()
        LoadCycleStartJob(this, loadCycle).run()
        LoadStateEventJob(this, if (interstitial != null) LoadState.LOADED else LoadState.FAILED).run()
        // Sends whatever state stateSync holds after those two reports.
        LoadEventsJob(this, mapOf("state" to stateSync.flow.value)).run()
    }

    /**
     * Bridges the Rx subject to a flow. The subscription is disposed when the collector stops.
     */
    private fun closedStates(): Flow<Int?> = callbackFlow {
        val disposable = closeButtonState.stateSubject.subscribe { trySend(it) }
        awaitClose { disposable.dispose() }
    }

    override fun start() {
        // Calling start again while any trigger is still collecting does nothing.
        if (triggerJobs.any { it.isActive }) return
        // false asks for the foreground state without the current one first, so only later changes
        // trigger.
        val foreground = deps.applicationTracker.observeForeground(false)
        val connection = deps.connectionManager.observe()
        // Six coroutines: foreground and connection each start and stop the cycle, the close-state
        // trigger resets and restarts it, and the last one starts a cycle at once without waiting
        // for any trigger.
        triggerJobs = listOf(
            launchOn(LoadCycleFlow(foreground)) { startCycle() },
            launchOn(PauseTriggerFlow(foreground)) { StopLoadCycleJob(this, loadCycle).run() },
            launchOn(StartTriggerFlow(connection)) { startCycle() },
            launchOn(FalseOnlyFlow(connection)) { StopLoadCycleJob(this, loadCycle).run() },
            launchOn(FourOnlyFlow(closedStates())) {
                // The reset completes before the new cycle starts.
                LoadCycleResetJob(loadCycle).run()
                startCycle()
            },
            scope.launch { startCycle() },
        )
    }

    override fun stop() {
        // Cancels only the triggers. The scope stays alive, so the stop job below can still run
        // and start may be called again later.
        triggerJobs.forEach { it.cancel() }
        scope.launch { StopLoadCycleJob(this@InterstitialControllerImpl, loadCycle).run() }
    }

    override fun reset() {
        // Launched rather than awaited, so reset returns before the cycle has been reset.
        scope.launch { LoadCycleResetJob(loadCycle).run() }
    }

    /** Ends the controller for good (another one takes its place). */
    suspend fun destroy() = ControllerSwitchJob(scope, this).run()

    /**
     * hide keeps callers from casting the result back to the subject and pushing states into it.
     */
    override fun observeState(): Observable<Int> = closeButtonState.stateSubject.hide()

    /**
     * Gives the same answer for every placement.
     */
    override fun isEnabled(placement: String?): Boolean = deps.config.isEnabled

    /**
     * Passes a no-op report, so asking whether ads are blocked sends no limit event.
     */
    override fun isBlocked(placement: String): Boolean = isLimited(NoOpTwoArgCallback())

    override fun isLoaded(placement: String): Boolean = interstitial != null

    /** Whether a limit stops a show now; the reason and the wait go to report. */
    private fun isLimited(report: (String, Long?) -> Unit): Boolean {
        // The session limit is checked first, so when both limits apply only "session" is
        // reported, with no wait.
        if (deps.sessionLimiter.isLimited()) {
            report("session", null)
            return true
        }
        // Milliseconds left until the frequency limit allows another show. For example, 12000
        // refuses the show and reports a 12-second wait; 0 or less lets it through.
        val wait = deps.frequencyLimiter.remainingMillis(deps.clock.now())
        if (wait > 0) {
            report("frequency", wait)
            return true
        }
        return false
    }

    /** Shows the loaded interstitial for placement, unless it is off, limited or not loaded. */
    fun show(activity: Activity, placement: String): Boolean {
        // Off, limited and not loaded all return false without touching the ad; only the limited
        // case reports an event.
        if (!isEnabled(placement) || isLimited(LimitedEventSender(this, placement))) return false
        val ad = interstitial ?: return false
        if (!ad.show(activity, placement)) {
            // A failed show publishes 6, keeps the ad and records no show against the limits.
            onAdState(6)
            return false
        }
        val now = deps.clock.now()
        // Both limits count only successful shows, at the same clock time the impression carries.
        deps.frequencyLimiter.record(now)
        deps.sessionLimiter.record()
        (deps.activityTracker as? ActivityController)?.let {
            val tracker = InterstitialImpl.ShowTracker(it, log, deps.closeButtonWatcher, ad.ad)
            tracker.enable()
            // The ad's states reach it too (CallbackDispatcher kind 0): shown starts the countdown, clicked stops it, closed ends it.
            val onState = CallbackDispatcher(0, tracker)
            // The cast relies on RxJava's lambda subscribe returning a LambdaObserver.
            tracker.closeJob = closeButtonState.stateSubject.subscribe { onState(it) } as LambdaObserver<*>
        }
        // "shown" (3) comes from the ad's network as it displays.
        scope.launch { LoadResultJob(this@InterstitialControllerImpl, AdImpressionInfo(AdType.INTERSTITIAL, placement, now, null)).run() }
        // True means the show started; the impression is reported asynchronously by the launched
        // job.
        return true
    }
}
