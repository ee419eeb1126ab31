/*
 * Starts the ads module once per Application and records how far it got. start runs the build on
 * an io thread; when the build returns without throwing, initCompletable completes, and only then
 * does the analytics setup task run. Build errors go to androidx.room.k_2. Callers read the
 * volatile states or await initCompletable and moduleReady.
 */
package com.lorrafen.ads

import activities.ActivityController
import ads.config.AdsConfigManager
import ads.utils.AdApplicationTracker
import adsmodule.AdsModule
import app.ads.bootstrap.AdsDependencies
import app.ads.bootstrap.startControllers
import app.consent.ConsentManagerProvider
import appinfo.AppInfoProvider
import clock.Clock
import connection.ConnectionManager
import controllerinfo.AdControllerInfoProviderProxy
import core.CoreApi
import counters.AdsCounterStorage
import environment.AdsEnvironment
import identification.IdentificationApi
import metrics.ConfigTrigger
import settings.AdsSettings
import usersettings.UserSettings
import analytics.Analytics
import android.app.Application
import com.lorrafen.ads.analytics.AnalyticsControllerImpl
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.CompletableSubject
import java.util.logging.Level
import androidx.room.i
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.AdsLog
import singleton.SingletonHolder

/**
 * The ads module's start, made by [AdsCoreFactory] from the Application: reads the ads config from
 * the remote config and, when ads are on, builds the ad components. [initState] tells how it ended:
 * 1 disabled, 2 built, 3 failed.
 */
class AdsCore(val application: Application) {

    companion object {
        /**
         * Callers get the instance through this holder, which builds it from the Application with
         * AdsCoreFactory.INSTANCE.
         */
        val instanceHolder = SingletonHolder<AdsCore, Application> { AdsCoreFactory.INSTANCE(it) }
    }

    /**
     * Must be assigned before di is first read, because CoreDependencies reads it; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var configManager: AdsConfigManager

    /** The ad stack, once built. */
    @Volatile
    internal var adsModule: AdsModule? = null

    /** The controller-info proxies the ad stack hands its controllers to. */
    val adUnitManagers = LinkedHashMap<AdControllerType, AdControllerInfoProviderProxy>().apply {
        // One proxy per controller type, filled eagerly, so a lookup by any AdControllerType never
        // returns null.
        AdControllerType.values().forEach { put(it, AdControllerInfoProviderProxy()) }
    }

    @Volatile
    var initState = 0

    /** Emits once the ad components are built. */
    val moduleReady = MutableSharedFlow<Unit>(replay = 1)

    /** Completes when the start has ended without an error. */
    val initCompletable: CompletableSubject = CompletableSubject.create()

    /** The analytics module the start's events go through. */
    val analyticsLazy = lazy {
        // The lazy delegate runs this at most once, on the first read of value, which
        // CoreDependencies and AnalyticsLaunchBlock both trigger.
        Analytics.start(application)
        Analytics.instance
    }

    /** Starts the module off the main thread, since the ads config manager waits for the first config. */
    fun start(disabled: Boolean = false) {
        // fromAction with subscribeOn(io) keeps the blocking build off the caller's thread; if the
        // build throws, initCompletable never completes.
        Completable.fromAction { init(disabled) }
            .subscribeOn(Schedulers.io())
            .subscribe({ initCompletable.onComplete() }, { androidx.room.k_2(this, 1).invoke(it) })
        // andThen holds back the setup task until initCompletable completes, so a failed build
        // never runs the analytics setup.
        initCompletable.andThen(Completable.fromAction(AnalyticsSetupTask(this))).subscribe({}, ::onSetupError)
    }

    /** The build step, the merged group androidx.room.i (case 1); a built stack's controllers start loading. */
    private fun init(disabled: Boolean) {
        i(this, 1).invoke(disabled)
        // The safe call skips starting controllers whenever adsModule is still null after the step
        // above.
        adsModule?.startControllers()
    }

    /** The app's services the ad stack is built from. */
    internal fun getDependencies(): AdsDependencies {
        val core = CoreApi.getInstance()
        val sessionTracker = core.getSessionTracker()
        val activities = ActivityController(application)
        // The arguments are positional, so their order must match the AdsDependencies constructor.
        return AdsDependencies(
            application, AdsSettings(application), ConnectionManager(application),
            AdApplicationTracker(application, sessionTracker), activities, sessionTracker, core.getNewSessionTracker(),
            ConsentManagerProvider.instance, AdsEnvironment(), Clock(), UserSettings(), activities,
            AdsCounterStorage(application), AppInfoProvider(application), sessionTracker.relay,
            IdentificationApi.getInstance(), ConfigTrigger.instance.get(application),
        )
    }

    /** The app's services the analytics setup reads. */
    val di by lazy { CoreDependencies(this) }

    /** The ads analytics, installed by [AnalyticsSetupTask]. */
    lateinit var analyticsController: AnalyticsControllerImpl

    /** 2 once [AnalyticsSetupTask] has run. */
    @Volatile
    var setupState = 0

    private fun onSetupError(error: Throwable) {
        // Logs only when ads logging is enabled; with logging off, the failure leaves no trace
        // here.
        if (AdsLog.enabled) AdsLog.logger.logger.log(Level.SEVERE, "[AdsCore] analytics setup error: ${error.message}", error)
    }
}
