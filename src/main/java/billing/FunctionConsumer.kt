/*
 * Adapts a Kotlin function to an Rx Consumer; accept calls the function and discards its result.
 */
package billing

import io.reactivex.functions.Consumer

/** A Kotlin function as an Rx consumer ([kind] is the shrunk group's case; kind 3 is the one built). */
class FunctionConsumer(private val function: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
