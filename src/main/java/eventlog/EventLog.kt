package eventlog

/** The analytics module's logger, under the name the event store reads it by. */
typealias EventLog = analytics.AnalyticsModules
