package consentui

import com.lorrafen.analytics.event.Event

/** The consent screens' flow, as its close callback (battery.ErrorHandlingAction kind 2) reads it. */
interface ConsentFlow {
    val analytics: Analytics

    interface Analytics {
        /** Adds the consent params to each event the flow sends. */
        val eventDecorator: EventDecorator
    }

    fun interface EventDecorator {
        fun decorate(builder: Event.Builder)
    }
}
