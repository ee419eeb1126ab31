/*
 * Interstitial values come through onAdValue; banners and rewarded ads each have their own method.
 */
package revenue

/**
 * Receives the revenue of paid ad events: interstitial, banner and rewarded.
 */
interface AdValueListener {
    fun onAdValue(info: AdValueInfo)
    fun onBannerRevenue(info: AdValueInfo)
    fun onRewardedRevenue(info: AdValueInfo)
}
