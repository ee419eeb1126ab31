package analytics

/** The analytics module made at start. */
val DefaultAnalytics: Analytics
    get() = requireNotNull(Analytics.instance) { "Analytics is not started" }
