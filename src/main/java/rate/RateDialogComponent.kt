/*
 * Builds one lazily made component that ties the rate dialog together. config stays current from
 * the remote config flow, counter carries the dialog's state codes to subscribers, and checker and
 * navigator hold the stored state and the screen opening.
 */
package rate

import android.content.Context
import app.dto.ConfigDto
import app.dto.RateConfigDto
import config3.Config
import config3.ConfigManager
import config3.ConfigMapper
import coroutine.AppScopes
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import startup.ModuleStarter

/**
 * The rate dialog's parts: the config from the remote config, the navigator, the state counter
 * (codes 1 shown, 2 closed, 3 rated, 4 canceled) and the checker.
 */
class RateDialogComponent(context: Context, configManager: ConfigManager) {

    companion object {
        val instance: RateDialogComponent by lazy {
            RateDialogComponent(ModuleStarter.instance.context, Config.get())
        }
    }

    /** The rate dialog's config, or the disabled default. */
    private object Mapper : ConfigMapper<RateConfigDto> {
        /**
         * A null dto, or one without rate, gives RateConfigDto(), so config is never null.
         */
        override fun map(dto: ConfigDto?) = dto?.rate ?: RateConfigDto()
    }

    /**
     * Holds the default until the flow's first emission; it is volatile because the collector in
     * AppScopes.scope writes it while other threads read it.
     */
    @Volatile
    var config: RateConfigDto = Mapper.map(null)
        private set

    val navigator = RateNavigator()

    /**
     * Serialized so that onNext calls from several threads arrive one at a time; a PublishSubject
     * drops any codes sent before anyone subscribes.
     */
    val counter: Subject<Int> = PublishSubject.create<Int>().toSerialized()

    val checker = RateChecker(context.getSharedPreferences("com.lorrafen.rate", Context.MODE_PRIVATE))

    init {
        configManager.configFlow(Mapper, false).onEach { config = it }.launchIn(AppScopes.scope)
    }

    /** Opens the dialog over the current activity; false when there is none. */
    fun show(): Boolean = navigator.openRateDialog()
}
