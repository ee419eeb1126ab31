package billingfeatures

import io.reactivex.Single

/** Looks up the products' details. */
interface FeatureConfigurable {

    fun queryDetails(productIds: ArrayList<String>): Single<*>
}
