/*
 * Implements a zero-argument function whose body is picked by kind and run against the stored
 * target. Kind 0 keeps an auto-closed Room database open through reflection. Kind 1 delegates to
 * the MRAID renderer. Kind 2 destroys the controller's current ad and finishes the resumed
 * activity only when it is an ad activity. Any other kind builds a DalvaVelLoader from the
 * provider config.
 */
package androidx.room

import adcontrol.AdController
import android.app.Activity
import app.dalvavel.DalvaVelLoader
import com.lorrafen.ads.AdActivities
import com.renlarix.sdk.mraid.MraidAdRenderer
import dalvavel.DalvaVelProviderConfig

class g(target: Any?, kind: Int) : () -> Any? {

    // Selects which body invoke runs.
    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any? = target

    override fun invoke(): Any? {
        return when (a) {
            0 -> {
                // Room's refresh start: an auto-closed database is kept open (private members).
                val autoCloser = InvalidationTracker::class.java.getDeclaredField("autoCloser").apply { isAccessible = true }.get(b)
                // The ?. calls skip the call when the autoCloser field is null, so a tracker
                // without an auto closer does nothing here.
                autoCloser?.javaClass?.getMethod("incrementCountAndEnsureDbIsOpen")?.invoke(autoCloser)
                Unit
            }
            1 -> MraidAdRenderer.k(b as MraidAdRenderer)
            2 -> {
                val controller = b as AdController
                // The current ad is destroyed before any activity is finished, and a null ad is
                // skipped.
                val currentAd = controller.currentAd()
                if (currentAd != null) {
                    currentAd.destroy()
                }
                val activityTracker = controller.activityTracker
                var activity: Activity? = activityTracker.getResumedActivity()
                if (activity != null) {
                    // Only an ad's own activity gets closed.
                    if (!AdActivities.isAdActivity(activity)) {
                        activity = null
                    }
                    if (activity != null) {
                        activity.finish()
                    }
                }
                Unit
            }
            else -> {
                val config = b as DalvaVelProviderConfig
                val adapters = config.adapterProvider.getAdapters()
                val floorPrice = config.auctionConfig.getFloorPrice()
                val timeout = config.auctionConfig.getTimeout()
                val adProvider = config.adProvider
                val adType = config.adType
                val placement = config.placement
                // The config's parts are read one by one and passed in the loader's constructor
                // order: placement, type, adapters, floor price, timeout, then provider.
                DalvaVelLoader(placement, adType, adapters, floorPrice, timeout, adProvider)
            }
        }
    }
}
