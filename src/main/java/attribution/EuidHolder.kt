/*
 * Holds one mutable EUID, which stays null until a value is assigned.
 */
package attribution

/** The EUID that attribution reports with, once one is known. */
class EuidHolder {
    var euid: String? = null
}
