/*
 * Turns raw vendor lists into VendorListData with VendorListMapper, and keeps each processed list
 * together with its source JSON per language. The repository also carries the Gson instance and a
 * callback for failed refreshes.
 */
package vendorlist

import com.google.gson.Gson
import consent.vendorlist.VendorList
import vendordata.VendorData
import vendordata.VendorListData

/** The vendor lists by language: each processed list with the json it came from (PrivacyActionHandler kind 4). */
class VendorListRepository(val mapper: VendorListMapper, val gson: Gson) {
    /**
     * Keyed by language, so saving the same language again replaces the earlier pair.
     */
    private val lists = HashMap<String, Pair<VendorListData, String>>()

    /** The vendor list shipped with the app, as json (none ships: MultiCaseSupplierC's default case then logs the failure). */
    fun embedded(): String = throw IllegalStateException("no vendor list ships with the app")

    /** Told when a refresh of the vendor list fails (battery.ErrorHandlingAction kind 6). */
    lateinit var refreshCallback: RefreshCallback

    fun interface RefreshCallback {
        fun onRefreshFailed()
    }

    fun save(list: VendorListData, language: String, json: String) {
        lists[language] = list to json
    }
}

/** The raw vendor list, its vendors' purpose and feature ids resolved. */
class VendorListMapper {
    /**
     * Vendor ids are looked up as string keys of the list's maps, and ids missing there are
     * dropped: purposes [1, 99] with only "1" known resolve to one purpose. A null id list becomes
     * empty, and legitimate-interest purposes are resolved against the ordinary purposes map.
     */
    fun map(language: String, list: VendorList) = VendorListData(
        list.vendorListVersion, list.tcfPolicyVersion, language,
        list.purposes.values.toList(), list.specialPurposes.values.toList(), list.features.values.toList(), list.stacks.values.toList(),
        list.vendors.values.map { vendor ->
            VendorData(
                vendor.deletedDate,
                vendor.purposes.orEmpty().mapNotNull { list.purposes["$it"] },
                vendor.features.orEmpty().mapNotNull { list.features["$it"] },
                vendor.legIntPurposes.orEmpty().mapNotNull { list.purposes["$it"] },
                vendor.specialPurposes.orEmpty().mapNotNull { list.specialPurposes["$it"] },
            )
        },
    )
}
