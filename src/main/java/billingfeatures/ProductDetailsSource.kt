/*
 * Fetches details for a list of product ids as one asynchronous result.
 */
package billingfeatures

import io.reactivex.Single

/** Looks up the products' details. */
interface ProductDetailsSource {

    fun queryDetails(productIds: ArrayList<String>): Single<*>
}
