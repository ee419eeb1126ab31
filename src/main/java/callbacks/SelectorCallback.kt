/*
 * test casts the function's result to Boolean, so a function returning anything else throws
 * ClassCastException.
 */
package callbacks

/** A Kotlin function as an RxJava (2 or 3) predicate. */
class SelectorCallback(private val function: (Any?) -> Any?, private val kind: Int) :
    io.reactivex.functions.Predicate<Any>, io.reactivex.rxjava3.functions.Predicate<Any> {
    override fun test(value: Any): Boolean = function(value) as Boolean
}
