/*
 * Adapts a Kotlin callback to an RxJava Consumer and drops the callback's return value.
 */
package ads.rewarded

import io.reactivex.rxjava3.functions.Consumer

/** Hands each value to callback. */
internal class CallbackConsumer(private val callback: (Any) -> Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        callback(value)
    }
}
