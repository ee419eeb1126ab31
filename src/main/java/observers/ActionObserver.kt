/*
 * A Completable is bridged to a plain Action here: completion runs the action, while an error
 * skips it and is logged as a warning only when the core logger is enabled.
 */
package observers

import app.core.CoreModule
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import java.util.logging.Level

/** Runs [action] once the observed work completes; an error is only logged. */
class ActionObserver(private val action: Action) : CompletableObserver {
    /**
     * The disposable is not kept, so this observer cannot cancel the work.
     */
    override fun onSubscribe(d: Disposable) = Unit

    override fun onComplete() = action.run()

    override fun onError(e: Throwable) {
        val log = CoreModule.logger
        if (log.isEnabled) log.logger.log(Level.WARNING, "[Core] initialization failed", e)
    }
}
