/*
 * Describes an ads partner and the interfaces that supply region state, stored partner consents,
 * IAB vendor consents and new partner-list states. PartnerRegionProvider.store takes the state
 * together with a partner-list state, so both are saved as one answer.
 */
package app.consent.partners

/** An ads partner of the consent screens: its id, the ids it was stored under before, its IAB vendor id. */
class AdsPartner(val id: String, val aliases: Set<String>, val vendorId: Int)

/** The region answer and the consent lists stored with it; [store] keeps the state with a new partner list. */
interface PartnerRegionProvider {
    fun getState(): Enum<*>
    fun getVendorListStateInfo(): Any?
    fun getAdsPartnerListStateInfo(): AdsPartnerListStateInfo?
    fun store(state: Enum<*>, adsPartnerListStateInfo: AdsPartnerListStateInfo)
}

/** The IAB vendor consents, by vendor id. */
class VendorConsents(val consents: Map<Int, Boolean>)

interface VendorListProvider {
    fun getVendorConsents(): VendorConsents
}

/** Builds the stored partner list for a first (or a later) detection. */
interface StateInfoFactory {
    fun buildAdsPartnerListUpdate(adsPartnerList: List<AdsPartner>, isInitial: Boolean): AdsPartnerListStateInfo
}
