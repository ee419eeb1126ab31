/*
 * Holds the processed vendor list and its vendors as plain value classes, along with the fixed id
 * sets of the supported purposes and features.
 */
package vendordata

/** The vendor list once processed: its vendors with their purposes and features resolved (commerce.ConsentFunction kind 2). */
class VendorListData(
    val vendorListVersion: Int,
    val policyVersion: Int,
    val language: String,
    val purposes: List<Any?>,
    val specialPurposes: List<Any?>,
    val features: List<Any?>,
    val stacks: List<Any?>,
    val vendors: List<Any?>,
)

/** One vendor of the processed list; a deleted vendor carries its deletion date. */
class VendorData(
    val deletedDate: String?,
    val purposes: List<Any?>,
    val features: List<Any?>,
    val legitimateInterestPurposes: List<Any?>,
    val specialPurposes: List<Any?>,
)

/** The purposes and features (TCF v2.2) that the consent screens can show. */
object SupportedIds {
    /**
     * These ranges are inclusive: purposes 1 through 11 and features 1 through 3, so purpose 12 is
     * not in the set.
     */
    val purposes = (1..11).toSet()
    val features = (1..3).toSet()
}
