/*
 * Suspends while refreshing the controller each time the filtered session state emits or the
 * enabled flag emits true, starting only after both have emitted.
 */
package lanvitec.flow

import com.lorrafen.lanvitec.controller.LanviTecControllerImpl
import kotlinx.coroutines.flow.combine

internal class LanviTecInitializer(
    private val controller: LanviTecControllerImpl
) {

    suspend fun initialize() {
        SessionStateFlow(controller.sessionTracker.observeSessions())
            .combine(BooleanFilterFlow(controller.config.observeEnabled())) { _, _ -> }
            .collect(RefreshCollector(controller))
    }

}
