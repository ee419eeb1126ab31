package com.lorrafen.analytics.event

import android.os.Bundle
import app.analytics.EventDispatcher

/** An event made now, or at [timestamp], with [data] as its params; sent through the dispatcher. */
class CustomEvent(
    override val name: String,
    override val data: Bundle,
    override val timestamp: Long = System.currentTimeMillis()
) : Event {
    /**
     * Event.send ends up here when it is given no Analytics instance.
     */
    override fun send() = EventDispatcher.dispatch(this)

    override fun toString() = "$name $data"
}
