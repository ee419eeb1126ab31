/*
 * Builds, once through SingletonHolder, the trackers the metrics read. CoreApi.getInstance() is
 * called during construction, and the application tracker wraps the same session tracker that
 * CoreApi hands out.
 */
package core

import android.content.Context
import app.norneren.NorneRen
import app.norneren.NorneRenImpl
import singleton.SingletonHolder

/**
 * The trackers that the metrics read: CoreApi's session trackers and the day counter.
 */
class AppComponent private constructor(context: Context) {

    companion object {
        val instanceHolder = SingletonHolder<AppComponent, Context>(::AppComponent)
    }

    val sessionTracker = CoreApi.getInstance().getSessionTracker()

    /** The new-session ("ns") count, the relay the triggers compare with. */
    val sessionRelayTracker = CoreApi.getInstance().getNewSessionTracker().relay

    val applicationTracker: NorneRen = NorneRenImpl(context, sessionTracker)
}
