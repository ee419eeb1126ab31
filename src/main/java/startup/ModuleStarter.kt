package startup

import android.app.Application
import android.content.Context
import app.core.CoreModule
import app.network.ServerSettings
import com.lorrafen.unity.ActivityProvider
import config3.Config
import core.CoreApi
import identification.IdentificationApi
import java.util.logging.Level

/**
 * Starts the app's modules once, from ModulesInitializer.
 */
class ModuleStarter {

    companion object {
        val instance = ModuleStarter()
    }

    lateinit var context: Context
        private set

    fun start(context: Context) {
        this.context = context
        ServerSettings.init(context)
        (context as? Application)?.registerActivityLifecycleCallbacks(ActivityProvider)
        CoreApi.instanceHolder.get(context)
        IdentificationApi.instanceHolder.get(context)
        // The config loads its stored copy as it is created.
        Config.instanceHolder.get(context)
        // The cross-promo SDK picks its campaign as the session starts.
        th.LanviTecSdkImpl.instance
        val log = CoreModule.logger
        if (log.isEnabled) log.logger.log(Level.INFO, "[ModuleStarter] Modules started")
    }
}
