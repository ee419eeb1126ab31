/*
 * Holds per-item consent choices for the analytics list, split into purpose consent and legitimate
 * interest consent, and derives one effective flag per item. Three preset states cover denying
 * everything, accepting everything and relying on legitimate interest alone.
 */
package com.lorrafen.consent2.agreement.gdpr.analyticslist

import analyticsfilter.legIntItems
import analyticsfilter.purposeItems

internal data class AnalyticsListStateInfo(
    val purposesConsent: Map<AnalyticsData, Boolean>,
    val legIntConsent: Map<AnalyticsData, Boolean>
) {

    /**
     * Effective consent per item, with legitimate interest consent merged in.
     */
    val effectiveConsent: Map<AnalyticsData, Boolean> = AnalyticsData.values().associateWith { data ->
        if (data.legIntPurposes.isNotEmpty()) {
            // For items that have legitimate interest purposes, either kind of consent is enough.
            legIntConsent[data] == true || purposesConsent[data] == true
        } else {
            // An item missing from purposesConsent yields null here, and the elvis operator turns
            // that into false.
            purposesConsent[data]
        } ?: false
    }

    companion object {

        val legIntOnly = AnalyticsListStateInfo(
            purposeItems(AnalyticsData.analyticsList).associateWith { false },
            legIntItems(AnalyticsData.analyticsList).associateWith { true }
        )
        val denyAll = AnalyticsListStateInfo(
            purposeItems(AnalyticsData.analyticsList).associateWith { false },
            legIntItems(AnalyticsData.analyticsList).associateWith { false }
        )

        val acceptAll = AnalyticsListStateInfo(
            purposeItems(AnalyticsData.analyticsList).associateWith { true },
            legIntItems(AnalyticsData.analyticsList).associateWith { true }
        )
    }
}
