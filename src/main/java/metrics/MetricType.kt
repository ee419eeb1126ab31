/*
 * Each ad metric maps to its storage key. The three "_history" revenue entries are kept apart from
 * the matching current revenue keys.
 */
package metrics

/**
 * The ad metrics, each stored under its key.
 */
internal enum class MetricType(val key: String) {
    BannerImpression("ban_imp"),
    InterImpression("int_imp"),
    RewardedImpression("rew_imp"),
    InterNoFill("int_nofill"),
    BannerRevenue("ban_rev"),
    InterRevenue("int_rev"),
    RewardedRevenue("rew_rev"),
    BannerHistoryRevenue("ban_rev_history"),
    InterHistoryRevenue("int_rev_history"),
    RewardedHistoryRevenue("rew_rev_history"),
}
