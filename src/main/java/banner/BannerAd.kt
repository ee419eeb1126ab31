/*
 * Declares a loaded banner that exposes its view, can show itself and can be destroyed.
 */
package banner

import android.view.View
import app.billing.events.Ad

/**
 * A loaded banner: its view, shown into its container until destroyed.
 */
interface BannerAd : Ad {
    fun getAdView(): View?

    fun show(): Boolean

    override fun destroy()
}
