/*
 * invoke returns its argument unchanged, whatever target and kind are, so the forwarded event
 * equals its input.
 */
package mapping

/**
 * The session's mapper (merged group; [kind] picks the case) that MultiCaseSupplierB kind 3 hands to
 * battery.ForwardingAdapter: the mapped value goes on as the tracked event.
 */
class SessionMapper(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
