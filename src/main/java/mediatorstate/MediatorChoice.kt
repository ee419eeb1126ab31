package mediatorstate

import networkcontext.NetworkAdapter

/** The mediator the config chose (the one that is on), when the format has an ad unit to load. */
fun mediatorFor(adUnit: String?, vararg mediators: NetworkAdapter<*>): NetworkAdapter<*>? =
    if (adUnit.isNullOrEmpty()) null else mediators.firstOrNull { it.isEnabled }
