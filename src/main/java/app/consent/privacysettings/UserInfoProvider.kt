/*
 * Gathers the ids and the region sent to the privacy portal. Each id getter reads its source on
 * every access rather than once. euId requires ConsentManagerProvider.init to have set euid.
 * RegionInfoProvider builds a new RegionManager over the consent preferences each time region is
 * read.
 */
package app.consent.privacysettings

import android.content.Context
import app.consent.ConsentManagerProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import config.EventInfoConfig
import identification.IdentificationApi
import io.reactivex.Observable
import io.reactivex.Single
import region.Region
import region.RegionManager

/** The user's ids sent to the privacy portal. */
class UserInfoProvider(private val context: Context) {
    private val identification get() = IdentificationApi.instanceHolder.get(context)
    val installationId: Observable<String> get() = identification.firebaseInstanceId
    val euaId: String get() = identification.getIdentifier()
    val euidProvider get() = this
    val euId: String get() = ConsentManagerProvider.euid.getEuid()

    fun loadAdInfo(): Single<AdvertisingIdClient.Info> = EventInfoConfig(context).fetchAsync()
}

/** The user's stored region. */
class RegionInfoProvider(private val context: Context) {
    val region: Region
        get() = RegionManager(context.getSharedPreferences("com.lorrafen.consent", Context.MODE_PRIVATE)).getRegion()
}
