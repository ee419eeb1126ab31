/*
 * Derives each trigger's request key names from its id. Lifetime adds the suffix, which defaults
 * to "_all". Relay session always adds "_ns". Session, prefix and value are all the bare id.
 */
package metrics.triggers

/**
 * A trigger's id, also the names of its metrics in a config request: lifetime, session and relay
 * session (as the config's trigger lists name them).
 */
enum class TriggerKey(val id: String, private val lifetimeSuffix: String = "_all") {
    BannerImpression("m_ban_imp"),
    InterImpression("m_int_imp"),
    RewardedImpression("m_rew_imp"),
    InterNoFill("m_int_nofill"),
    BannerRevenue("m_ban_rev"),
    InterRevenue("m_int_rev"),
    RewardedRevenue("m_rew_rev"),
    InterRevenueSum("m_int_rev_sum"),
    InterRevenueLast("m_int_rev_l"),
    Day("m_day_n", ""),
    Session("m_session", ""),
    SessionNs("m_session_ns", ""),
    Source("m_eng_source", "");

    val prefix: String get() = id
    val value: String get() = id
    /**
     * BannerImpression gives "m_ban_imp_all". Day, Session, SessionNs and Source have an empty
     * suffix, so their lifetime key equals the session key; Day's relay key is "m_day_n_ns".
     */
    val lifetimeKey: String get() = id + lifetimeSuffix
    val sessionKey: String get() = id
    val sessionRelayKey: String get() = id + "_ns"
}
