/*
 * Adapts a no-argument callback to an RxJava Consumer, discarding each emitted value.
 */
package callbacks

import io.reactivex.functions.Consumer

/** Runs [callback] for each value. */
class CallbackConsumer(private val callback: () -> Unit, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) = callback()
}
