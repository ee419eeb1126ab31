/*
 * Adapts a one-argument function to an RxJava Consumer; the function's return value is dropped.
 */
package callbacks

import io.reactivex.functions.Consumer

/** Hands each value to [callback]. */
class ConsumerWrapper(private val callback: (Any?) -> Any?, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        callback(value)
    }
}
