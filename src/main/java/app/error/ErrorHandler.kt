/*
 * Abstract callback taking a nullable Throwable that is also a lock-free linked-list node.
 */
package app.error

abstract class ErrorHandler : kotlinx.coroutines.internal.LockFreeLinkedListNode(), (Throwable?) -> Unit {

    abstract fun handle(error: Throwable?)
}
