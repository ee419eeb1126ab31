/*
 * Gives the ad-preferences list its data from a cache. Its four role properties all return the
 * provider itself, so every role is this one object.
 */
package settingsdata

import adprefs.AdPrefsCache
import consent.vendorlist.VendorList
import io.reactivex.Single

/** What the ad-preferences list is built from: the vendor list, the stored consent and the Google partners (AGAP, none here). */
class SettingsDataProvider(val vendorListUrl: String, private val cache: AdPrefsCache) {
    val vendorListProvider get() = this
    val agap get() = this
    val partnerRepository get() = this
    val settings get() = this

    /** The vendors consented to and the purposes' consent. */
    fun loadConsentData(): Single<Pair<Set<Int>, Map<Int, Boolean>>> =
        Single.fromCallable { cache.vendorIds() to cache.storedConsents() }

    /**
     * The partner list and the config are always empty.
     */
    fun loadPartnerList(): List<VendorList.Vendor> = emptyList()
    fun getConfig(): Map<String, Any> = emptyMap()
    fun getValues(): Map<String, Boolean> = cache.storedValues()
}
