package billing

import billing2.ConfigSource
import billingapi.ConfigUpdatable
import billingfeatures.FeatureConfigurable

/**
 * In BillingManager, updateParams uses putAll, so repeated keys overwrite the stored values.
 */
interface BillingConfigurable : ConfigUpdatable, FeatureConfigurable, ConfigSource {

    /**
     * Adds the given entries to the stored billing parameters.
     *
     * @param params The parameters to add.
     */
    fun updateParams(params: LinkedHashMap<String, Any>)
}
