/*
 * Declares a holder whose content is computed on first access.
 */
package holder

/** Holds a value made on first use. */
interface Holder {
    val content: Lazy<Any?>
}
