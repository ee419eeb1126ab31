/*
 * Calls the wrapped function with each value RxJava emits and discards its return value.
 */
package app.anr

import io.reactivex.functions.Consumer

/** A Kotlin function as an RxJava Consumer. */
class ConsumerAdapter(private val function: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
