/*
 * A process-wide core module, held by SingletonHolder and created from a Context, that owns one
 * session tracker and one new-session tracker. Every getter returns the same instances on every
 * call, and appLifecycleInfo hands out the session tracker again. initialization completes at
 * once, because everything is built in the constructor.
 */
package core

import android.content.Context
import io.reactivex.Completable
import newsession.NewSessionTracker
import session.SessionTracker
import singleton.SingletonHolder

/**
 * The core module: the session trackers, made once at start.
 */
class CoreApi private constructor(context: Context) {

    companion object {
        val instanceHolder = SingletonHolder<CoreApi, Context>(::CoreApi)

        fun getInstance(): CoreApi = instanceHolder.get()
    }

    private val sessionTracker = SessionTracker(context)
    private val newSessionTracker = NewSessionTracker(context)

    fun getSessionTracker(): SessionTracker = sessionTracker

    fun getNewSessionTracker(): NewSessionTracker = newSessionTracker

    /** The app's lifecycle (session states 101/104). */
    fun appLifecycleInfo(): SessionTracker = sessionTracker

    /** Completes once the core is ready: it is whole when made. */
    fun initialization(): Completable = Completable.complete()
}
