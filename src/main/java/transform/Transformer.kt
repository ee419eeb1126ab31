/*
 * Declares a single-method function type that maps any nullable value to another.
 */
package transform

/** Turns a value into the item it maps to, as battery.DelegatingConsumer's last kind applies it. */
fun interface Transformer {
    operator fun invoke(value: Any?): Any?
}
