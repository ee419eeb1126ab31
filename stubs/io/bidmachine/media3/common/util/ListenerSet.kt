// Stand-in for BidMachine's repackaged media3 ListenerSet (SDK internal): its Event type, and the
// step that hands one event to a snapshot of the listeners; the iteration-finished event type.
package io.bidmachine.media3.common.util

import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet {
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    fun interface IterationFinishedEvent<T> {
        fun invoke(listener: T, flags: io.bidmachine.media3.common.FlagSet)
    }

    class ListenerHolder<T>(val listener: T) {
        /**
         * Media3's holder skips released listeners and records the flag; here the flag is ignored
         * and the event always reaches the listener.
         */
        fun invoke(eventFlag: Int, event: Event<T>) = event.invoke(listener)
    }

    companion object {
        @JvmStatic
        fun <T> a(listeners: CopyOnWriteArraySet<ListenerHolder<T>>, eventFlag: Int, event: Event<T>) =
            listeners.forEach { it.invoke(eventFlag, event) }
    }
}
