/*
 * takeUnsent waits for the network, drops events already recorded in its prefs, records the
 * remaining ones as sent and returns them.
 */
package reporting

import android.content.Context
import app.dto.AbTestDto
import connection.ConnectionManager
import kotlinx.coroutines.flow.first

/**
 * Hands on each server event once: when the network is up, the events not sent before, which it
 * then remembers as sent.
 */
class ServerEventsReporter(context: Context, val connectivity: ConnectionManager) {

    private val sent = context.getSharedPreferences("com.lorrafen.serverevents.SENT", Context.MODE_PRIVATE)

    suspend fun takeUnsent(events: List<AbTestDto.ServerEventDto>): List<AbTestDto.ServerEventDto> {
        if (!connectivity.isNetworkAvailable()) connectivity.observe().first { it }
        // Events with a null name are never returned or marked; the key is toString(), so two
        // equal events in one list both pass this filter.
        val unsent = events.filter { it.name != null && !sent.contains(it.toString()) }
        // Marked before returning, so an event the caller then fails to send is not offered again.
        sent.edit().also { editor -> unsent.forEach { editor.putBoolean(it.toString(), true) } }.apply()
        return unsent
    }
}
