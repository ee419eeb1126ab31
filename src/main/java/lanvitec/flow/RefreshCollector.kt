/*
 * Calls controller.refresh once per emission and ignores the value, so a flow of any type can
 * drive refreshes.
 */
package lanvitec.flow

import com.lorrafen.lanvitec.controller.LanviTecControllerImpl
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector<T>(private val controller: LanviTecControllerImpl):
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        controller.refresh()
    }
}
