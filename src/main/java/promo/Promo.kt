/*
 * Holder.get reads the SDK implementation's instance on every call rather than once, and
 * PromoApiImpl names that same implementation.
 */
package promo

import th.LanviTecSdk
import th.LanviTecSdkImpl

/** The cross-promo SDK (LanviTec) the ad promos come from. */
internal object Promo {
    val instanceHolder = Holder()

    class Holder {
        fun get(): LanviTecSdk = LanviTecSdkImpl.instance
    }
}

internal typealias PromoApiImpl = LanviTecSdkImpl
