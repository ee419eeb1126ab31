/*
 * Keeps the components' common info provider, read once at construction, for the info factories.
 */
package com.lorrafen.ads.analytics

import analyticsdi.AnalyticsComponents

/** The ads analytics; the ad controllers' info factories take its common info. */
internal class AdsAnalyticsControllerImpl(components: AnalyticsComponents) {
    val commonInfoProvider = components.commonInfoProvider
}
