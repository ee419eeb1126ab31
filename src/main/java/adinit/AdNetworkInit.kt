/*
 * The set is concurrent so it can be used across threads. The subject gives subscribers only later
 * initializations, so earlier ones have to be read from the set.
 */
package adinit

import com.lorrafen.ads.AdNetwork
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/** The ad networks whose SDKs have initialized, and each network's initialization as it comes. */
object AdNetworkInit {
    val initializedNetworks: MutableSet<AdNetwork> = ConcurrentHashMap.newKeySet()
    val initEvents: PublishSubject<AdNetwork> = PublishSubject.create()
}
