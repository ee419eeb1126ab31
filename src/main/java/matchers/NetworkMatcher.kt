/*
 * invoke gives true only when the event equals the given AdNetwork value.
 */
package matchers

import com.lorrafen.ads.AdNetwork

/** Whether an init event is [network]'s. */
class NetworkMatcher(private val network: AdNetwork, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? = event == network
}
