package zg

import app.consent.ConsentAnalytics
import app.consent.ConsentManagerImpl

/** The consent state as one consent screen reads and changes it. */
class ConsentStateInteractor(consentManager: ConsentManagerImpl, analytics: ConsentAnalytics)
