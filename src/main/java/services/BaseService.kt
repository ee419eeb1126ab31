package services

/** An analytics service, under the name the service callbacks give it. */
typealias BaseService = providers.AnalyticsProvider
