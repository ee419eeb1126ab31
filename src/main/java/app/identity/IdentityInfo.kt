/*
 * Exposes the install's attribution id as a mutable, nullable property.
 */
package app.identity

/** The identifiers of this install; the adid is the attribution id it last received. */
interface IdentityInfo {
    var adid: String?
}
