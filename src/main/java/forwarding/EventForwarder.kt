/*
 * Declares an object whose values go to a single functional receiver.
 */
package forwarding

/** Hands each value it gets on to its [receiver]. */
interface EventForwarder {
    val receiver: Receiver

    fun interface Receiver {
        fun receive(value: Any?)
    }
}
