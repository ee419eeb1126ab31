package tracking

import app.consent.ConsentAnalytics

/** Tracks one consent screen by name. */
class ScreenTracker(analytics: ConsentAnalytics, screenName: String)
