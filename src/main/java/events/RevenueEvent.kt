/*
 * Carries a revenue amount in a currency as an analytics event and dispatches it.
 */
package events

import android.os.Bundle
import app.analytics.EventDispatcher
import com.lorrafen.analytics.event.Event

/** A revenue amount in a currency, of one [Type]; an event named by its type (`daily_revenue`). */
data class RevenueEvent(val type: Type, val revenue: Double, val currency: String) : Event {
    enum class Type { DAILY_REVENUE }

    /**
     * The type's enum name in lower case, so DAILY_REVENUE gives daily_revenue.
     */
    override val name get() = type.name.lowercase()
    /**
     * Fixed when the object is created, not when it is sent.
     */
    override val timestamp = System.currentTimeMillis()
    /**
     * Builds a new Bundle on every read.
     */
    override val data get() = Bundle().apply { putDouble("revenue", revenue); putString("currency", currency) }

    override fun send() = EventDispatcher.dispatch(this)
}
