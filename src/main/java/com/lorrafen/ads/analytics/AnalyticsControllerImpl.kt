package com.lorrafen.ads.analytics

import controller.AnalyticsComponents

/** The ads analytics that AnalyticsSetupTask installs on AdsCore. */
class AnalyticsControllerImpl(components: AnalyticsComponents)
