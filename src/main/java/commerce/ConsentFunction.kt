/*
 * A single function object whose kind picks one of three unrelated actions: kind 0 logs a
 * purchase-acknowledge error as a warning, kind 1 returns a campaign's id, and any other kind
 * filters a vendor list. The filter visits each vendor once and skips it at the first check it
 * fails. It returns a new VendorListData that copies every field of the input except the vendor
 * list. An argument of the wrong type for the chosen kind throws ClassCastException at the cast.
 */
package commerce

import billinglog.BillingLog
import ii.LanviTecCampaign as Campaign
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import vendordata.SupportedIds
import vendordata.VendorData
import vendordata.VendorListData
import java.util.logging.Level

/** Runs one of several actions, chosen by [kind]. */
class ConsentFunction(
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(
        p0: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val error = p0 as Throwable
                val log = BillingLog.logger
                // When the logger is disabled nothing is written, but the call still returns Unit.
                if (log.isEnabled) {
                    log.delegate.log(Level.WARNING, "Error on purchase acknowledge: ${error.message}")
                }
                return Unit
            }
            1 -> return (p0 as Campaign).id
            else -> {
                val data = p0 as VendorListData
                // Keeps vendors that are not deleted, declare something and use only supported ids.
                val vendors = ArrayList<Any?>()
                for (item in data.vendors) {
                    val vendor = item as VendorData
                    if (vendor.deletedDate != null) {
                        continue
                    }
                    val purposes = vendor.purposes
                    val features = vendor.features
                    // A vendor is dropped here only when all four lists are empty. One non-empty
                    // list, for example only specialPurposes, lets it go on to the id checks.
                    if (purposes.isEmpty() &&
                        features.isEmpty() &&
                        vendor.legitimateInterestPurposes.isEmpty() &&
                        vendor.specialPurposes.isEmpty()
                    ) {
                        continue
                    }
                    // One unsupported id rejects the whole vendor. For example, purposes with ids
                    // 1 and 99 are rejected if SupportedIds.purposes lacks 99. Empty purposes pass
                    // this check, and legitimate-interest and special purposes are not checked
                    // against SupportedIds.
                    if (purposes.isNotEmpty() &&
                        purposes.any { !SupportedIds.purposes.contains((it as PurposeData).id) }
                    ) {
                        continue
                    }
                    // Features are checked the same way, and each feature is also read as
                    // PurposeData to get its id.
                    if (features.isNotEmpty() &&
                        features.any { !SupportedIds.features.contains((it as PurposeData).id) }
                    ) {
                        continue
                    }
                    vendors.add(vendor)
                }
                // Surviving vendors keep their input order. The top-level purposes, special
                // purposes, features and stacks are passed through without filtering.
                return VendorListData(
                    data.vendorListVersion,
                    data.policyVersion,
                    data.language,
                    data.purposes,
                    data.specialPurposes,
                    data.features,
                    data.stacks,
                    vendors,
                )
            }
        }
    }
}
