/*
 * Holds one raw value, which may be null; wrap simply calls the constructor.
 */
package values

/** A value carried in a wrapper; [wrap] makes one. */
class WrappedValue(val raw: Any?) {
    companion object {
        fun wrap(value: Any?) = WrappedValue(value)
    }
}
