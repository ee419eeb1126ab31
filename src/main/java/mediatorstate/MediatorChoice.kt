package mediatorstate

import com.lorrafen.ads.AdType
import networkcontext.NetworkAdapter

/** The mediator that serves a format: the first one that is on and has an ad unit for it. */
fun mediatorFor(adType: AdType, vararg mediators: NetworkAdapter<*>): Pair<NetworkAdapter<*>, String>? =
    mediators.firstNotNullOfOrNull { mediator -> mediator.adUnit(adType)?.takeIf { mediator.isEnabled }?.let { mediator to it } }
