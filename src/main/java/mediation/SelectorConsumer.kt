/*
 * accept calls the wrapped function and ignores its return value. This lets one lambda serve
 * subscriptions in both RxJava versions.
 */
package mediation

/** A Kotlin function as an RxJava (2 or 3) consumer. */
class SelectorConsumer(private val function: (Any?) -> Any?, private val kind: Int) :
    io.reactivex.functions.Consumer<Any>, io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(value: Any) {
        function(value)
    }
}
