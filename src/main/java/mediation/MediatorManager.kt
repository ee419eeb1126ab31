/*
 * Combines completion and show streams with readiness flags and a suspend load. The load returns a
 * nullable LoadResult, so callers must handle null.
 */
package mediation

import android.app.Activity
import io.reactivex.Completable
import io.reactivex.Observable
import placement.Placement
import tracking.AdEventTracker

/**
 * One mediator's ads of one format: its state and its load.
 */
interface MediatorManager {
    val errorHandler: Completable
    val showFlow: Observable<Unit>
    val isInitialized: Boolean
    val isReady: Boolean

    suspend fun load(activity: Activity, request: LoadRequest, id: Placement, tracker: AdEventTracker): LoadResult?
}
