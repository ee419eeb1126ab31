/*
 * Exposes the consent logger object through a holder's logger property.
 */
package consent

/** The consent module's logger, as the merged groups read it. */
object ConsentLogHolder {
    val logger = ConsentLog
}
