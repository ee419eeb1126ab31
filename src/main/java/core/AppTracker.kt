/*
 * An app tracker whose store has a load call returning an untyped value.
 */
package core

/** The app tracker whose store's pending load ServerEventsFunction's kind 1 hands back. */
interface AppTracker {
    val store: Store

    interface Store {
        fun load(): Any
    }
}
