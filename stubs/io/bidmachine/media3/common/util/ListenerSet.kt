// Stand-in for BidMachine's repackaged media3 ListenerSet (SDK internal): only its Event type.
package io.bidmachine.media3.common.util

class ListenerSet {
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
