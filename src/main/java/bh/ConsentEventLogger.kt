package bh

import app.consent.ConsentAnalytics

/** The consent screens' event logger, over the consent events' sender. */
class ConsentEventLogger(analytics: ConsentAnalytics)
