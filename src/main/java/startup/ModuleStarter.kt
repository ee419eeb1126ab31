/*
 * Brings the app's modules up in a fixed order from a single start call. The context is stored
 * first, because lazy singletons created later read it back from ModuleStarter.instance. Each step
 * relies on the ones before it: server settings come first, then the core, identification and
 * config holders, then the code that reads those singletons, such as billing, analytics, consent
 * and ads.
 */
package startup

import analytics.Analytics
import android.app.Application
import android.content.Context
import app.consent.ConsentManagerProvider
import app.core.CoreModule
import app.network.ServerSettings
import billing.BillingManager
import com.lorrafen.find.word.games.R
import com.lorrafen.unity.ActivityProvider
import config3.Config
import core.AppComponent
import core.CoreApi
import identification.IdentificationApi
import lifecycle.AppLifecycle
import java.util.logging.Level
import metrics.ConfigTrigger

/**
 * Starts the app's modules once, from ModulesInitializer.
 */
class ModuleStarter {

    companion object {
        val instance = ModuleStarter()
    }

    /**
     * This lateinit property throws if it is read before start() has run, and the cross-promo
     * SDK's lazy instance reads it.
     */
    lateinit var context: Context
        private set

    fun start(context: Context) {
        this.context = context
        ServerSettings.init(context)
        (context as? Application)?.registerActivityLifecycleCallbacks(ActivityProvider)
        // The core must exist before the server-events line below, which reaches it through
        // CoreApi.getInstance().
        CoreApi.instanceHolder.get(context)
        AppComponent.instanceHolder.get(context)
        IdentificationApi.instanceHolder.get(context)
        // The config loads its stored copy as it is created.
        Config.instanceHolder.get(context)
        // Server events (the config's A/B-test events) start once the core is ready.
        serverevents.ServerEventsManager(context, connection.ConnectionManager(context), CoreApi.getInstance(), CoreApi.getInstance().getSessionTracker(), Config.get())
        (context as? Application)?.registerActivityLifecycleCallbacks(AppLifecycle.getInstance().sessionTracker)
        // The cast expects the context's applicationContext to be an Application; the billing key
        // comes from the string resources.
        BillingManager.instance = BillingManager(context.applicationContext as Application, context.getString(R.string.billing_key), LinkedHashMap())
        ConfigTrigger.instance.get(context)
        Analytics.start(context)
        // This must come before the consent provider below, which reads
        // ConsentManagerProvider.instance; a null Analytics.instance gives that provider an empty
        // provider list.
        ConsentManagerProvider.init(context)
        // The analytics services and the ETS sending follow the consent.
        val consentProvider = consent.ConsentProvider(ConsentManagerProvider.instance, Analytics.instance?.providers.orEmpty())
        // ETS sends the stored events while its consent is given (the consent's ETS entry, ads.consent.BoolMapper kind 3).
        Analytics.instance?.ets?.follow(consentProvider.observeState().map { etsconfig.ServiceConfig(ads.consent.BoolMapper(3)(it) as Boolean) })
        app.sync.SyncController(data.DataStore(), app.serialization.GsonHolder(com.google.gson.Gson()), store.ConsentStore(), consentProvider, synclog.SyncLog.logger)
        // The cross-promo SDK picks its campaign as the session starts.
        th.LanviTecSdkImpl.instance
        // The rate dialog follows the config from the start.
        rate.RateDialogComponent.instance
        // The ads module reads its config and builds the ad components.
        com.lorrafen.ads.AdsCore.instanceHolder.get(context.applicationContext as Application).start()
        crash.AdCrashObserver.install(context)
        com.lorrafen.fcm.FcmTokenManager.start(context)
        // The start message is logged only while the core module's logger is enabled.
        val log = CoreModule.logger
        if (log.isEnabled) log.logger.log(Level.INFO, "[ModuleStarter] Modules started")
    }
}
