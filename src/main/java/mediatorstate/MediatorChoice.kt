package mediatorstate

import max.AdRequestFactory
import networkcontext.NetworkAdapter

/**
 * The mediator the config names (MAX's is its maxConfig, not the AppLovin network's switch), when the
 * format has an ad unit to load.
 */
fun mediatorFor(adUnit: String?, vararg mediators: NetworkAdapter<*>): NetworkAdapter<*>? =
    if (adUnit.isNullOrEmpty()) null else mediators.firstOrNull { (it as? AdRequestFactory)?.maxConfig?.isEnabled ?: it.isEnabled }
