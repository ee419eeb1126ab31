/*
 * Defines the analytics event and its builder. The builder collects params into one Bundle and
 * builds a CustomEvent. The companion's send prefers an Analytics instance when one is given.
 */
package com.lorrafen.analytics.event

import analytics.Analytics
import android.os.Bundle

/**
 * An analytics event: its name, the time it happened (ms) and its params.
 */
interface Event {
    val name: String
    val timestamp: Long
    val data: Bundle

    fun send()

    /** Collects the params of an event; each is put as (value, key). */
    class Builder(val name: String) {
        // The built event keeps this same Bundle, so params put after build also appear in that
        // event.
        val bundle = Bundle()

        fun putString(value: String?, key: String) = apply { bundle.putString(key, value) }

        fun putInt(value: Int, key: String) = apply { bundle.putInt(key, value) }

        // Every value is stored as its toString(), and null stays null. Example: param(3, "level")
        // stores "3" under "level".
        fun param(value: Any?, key: String) = putString(value?.toString(), key)

        // withParam, put and putParam all do exactly what param does.
        fun withParam(value: Any?, key: String) = param(value, key)

        fun put(value: Any?, key: String) = param(value, key)

        fun putParam(value: Any?, key: String) = param(value, key)

        fun build(): Event = CustomEvent(name, bundle)
    }

    companion object {
        /** Sends [event] to [analytics], or through the dispatcher before they have started. */
        fun send(event: Event, analytics: Analytics?) = analytics?.send(event) ?: event.send()
    }
}
