/*
 * Declares the ad event info holders. The resources and common providers only take their inputs,
 * and the consent holder keeps the latest consent.
 */
package info

import android.content.res.Resources
import app.consent.ConsentAds
import com.lorrafen.ads.Mediator
import connectioninfo.ConnectionInfoProvider

/** The app's resources' info on each ad event. */
class ResourcesInfoProvider(resources: Resources)

/** The latest ads consent, kept as consent updates come. */
class ConsentInfoHolder {
    /**
     * Volatile, so a consent set on one thread is seen at once by other threads. It is null until
     * the first update.
     */
    @Volatile
    var consent: ConsentAds? = null
}

/** The info common to every ad event: mediator, connection, resources and consent. */
class CommonInfoProvider(
    mediator: Mediator,
    connectionInfo: ConnectionInfoProvider,
    resourcesInfo: ResourcesInfoProvider,
    consentInfo: ConsentInfoHolder,
)
