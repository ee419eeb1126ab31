package startup

import android.content.Context
import app.core.CoreModule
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
        val log = CoreModule.logger
        if (log.isEnabled) log.logger.log(Level.INFO, "[ModuleStarter] Modules started")
    }
}
