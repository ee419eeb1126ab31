/*
 * Records, for each ad network, the reuse count of its latest cached post-bid result, with the map
 * guarded by its own lock.
 */
package tracker

import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import dalvavel.DalvaVelAdapter
import dalvavel.DalvaVelResult

/**
 * Counts the cached post-bid results reused per network, until reset.
 */
class AttemptTracker {
    val reuses = HashMap<AdNetwork, Int>()

    fun reset() = synchronized(reuses) { reuses.clear() }

    fun trackReuse(adapter: DalvaVelAdapter<*, *>, result: DalvaVelResult.Loaded<out Ad>) {
        // This overwrites rather than adds: reuse counts of 2 and then 5 for one network leave 5.
        synchronized(reuses) { reuses[adapter.adNetwork] = result.reuseCount }
    }
}
