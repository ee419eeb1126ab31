package banner

import android.view.View

/**
 * A loaded banner: its view, shown into its container until destroyed.
 */
interface BannerAd {
    fun getAdView(): View?

    fun show(): Boolean

    fun destroy()
}
