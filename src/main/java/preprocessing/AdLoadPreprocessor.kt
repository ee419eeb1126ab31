package preprocessing

import ads.config.AdsConfig
import android.app.Application
import app.consent.ConsentManager
import identification.IdentificationApi
import metrics.MetricsApi
import newsession.NewSessionTracker
import session.SessionTracker

/** Prepares each ad load and holds the ads' revenue; shared by the three controllers. */
internal class AdLoadPreprocessor(
    config: AdsConfig,
    application: Application,
    metrics: MetricsApi,
    identification: IdentificationApi,
    consentManager: ConsentManager,
    appLifecycle: SessionTracker,
    newSessionTracker: NewSessionTracker,
)
