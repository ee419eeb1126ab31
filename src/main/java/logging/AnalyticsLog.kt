package logging

/** The analytics module's logger, under the name the analytics code reads it by. */
typealias AnalyticsLog = analytics.AnalyticsModules
