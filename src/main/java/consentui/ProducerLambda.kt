/*
 * Calls its target as a no-argument function and returns the result; the cast is unchecked.
 */
package consentui

/** Kind 2: gives what its producer [target] gives. */
class ProducerLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (target as () -> Any?).invoke()
}
