package billing

import billing2.ProductConsumer
import billingapi.PurchaseLauncher
import billingfeatures.ProductDetailsSource

/**
 * In BillingManager, updateParams uses putAll, so repeated keys overwrite the stored values.
 */
interface BillingConfigurable : PurchaseLauncher, ProductDetailsSource, ProductConsumer {

    /**
     * Adds the given entries to the stored billing parameters.
     *
     * @param params The parameters to add.
     */
    fun updateParams(params: LinkedHashMap<String, Any>)
}
