package session

import settings.AnalyticsSettings

/** Makes the session events of the ads analytics. */
class SessionEventFactory

/** Collects the session's info for the ads analytics. */
class SessionInfoCollector(sessionTracker: SessionTracker, settings: AnalyticsSettings, eventFactory: SessionEventFactory)
