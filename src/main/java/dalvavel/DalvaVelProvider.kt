/*
 * Defines what one network offers the post-bid auction: its network and a suspend load. The
 * auction asks a set of these providers. The base class first gets an ad unit from its source. It
 * then times the subclass's request with the calendar and logs the outcome at FINE.
 */
package dalvavel

import adunit.AdUnitSource
import app.billing.events.Ad
import com.lorrafen.ads.AdNetwork
import com.lorrafen.ads.AdType
import java.util.logging.Level
import logging.AdsLog
import time.Calendar

/** One network's post-bid load of one format. */
interface DalvaVelProvider<ParamsT : DalvaVelParams, AdT : Ad> {
    val adNetwork: AdNetwork

    /**
     * May return Loaded, Failed or Terminal. The controller keeps only Loaded results.
     */
    suspend fun load(params: ParamsT): DalvaVelResult<AdT>
}

/** The providers a post-bid auction asks. */
interface DalvaVelProviders<ProviderT> {
    /**
     * Being a Set, it holds each provider object once.
     */
    val providers: Set<ProviderT>
}

/** A provider that requests its network's ad unit; a network without one fails at once. */
abstract class BaseDalvaVelProvider<ParamsT : DalvaVelParams, AdT : Ad, AdUnitT, ProviderT : AdUnitSource<AdUnitT>>(
    val adType: AdType,
    val provider: ProviderT,
    val calendar: Calendar,
) : DalvaVelProvider<ParamsT, AdT> {

    override val adNetwork: AdNetwork
        get() = provider.adNetwork

    /**
     * Called only after an ad unit was found, so adUnit is never null here.
     */
    protected abstract suspend fun request(params: ParamsT, adUnit: AdUnitT): DalvaVelResult<AdT>

    override suspend fun load(params: ParamsT): DalvaVelResult<AdT> {
        // A missing ad unit ends the load right away. No request is made and nothing is logged.
        val adUnit = provider.adUnit() ?: return DalvaVelResult.Failed(adNetwork, "no ad unit")
        // The elapsed time in the log is the calendar's now minus this start. For example, a start
        // of 1000 and an end of 1250 log "in 250 ms".
        val start = calendar.now()
        return request(params, adUnit).also {
            val log = AdsLog.logger
            // The message is built only when the logger is enabled.
            if (log.isEnabled) log.logger.log(Level.FINE, "[DalvaVel] $adType ${adNetwork.networkName}: $it in ${calendar.now() - start} ms")
        }
    }
}
