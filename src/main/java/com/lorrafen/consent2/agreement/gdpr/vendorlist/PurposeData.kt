/*
 * Holds one vendor-list entry. purposeId and title return id and name under other names.
 */
package com.lorrafen.consent2.agreement.gdpr.vendorlist

/** A purpose, special purpose or feature of the vendor list, as the list gives it. */
data class PurposeData(val id: Int, val name: String, val description: String) {
    val purposeId get() = id
    val title get() = name
}
