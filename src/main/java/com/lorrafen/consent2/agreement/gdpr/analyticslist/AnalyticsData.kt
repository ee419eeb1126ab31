/*
 * Lists the analytics services that consent covers, sorted once by their order, and a default list
 * that selects none of them.
 */
package com.lorrafen.consent2.agreement.gdpr.analyticslist

/** The analytics services that consent is asked for, in the order they are listed. */
enum class AnalyticsData(val order: Int, val legIntPurposes: List<Int> = emptyList()) {
    FIREBASE(0),
    ADJUST(1);

    companion object {
        /**
         * Computed once, on first use of the companion. ConsentViewModel selects this whole list
         * when ads consent is accepted.
         */
        val analyticsList: List<AnalyticsData> = values().sortedWith(OrderComparator())
    }
}

/** The listed analytics services and those selected. */
class AnalyticsList(val items: List<AnalyticsData>, val selection: List<AnalyticsData>) {
    companion object {
        /**
         * Lists every service and selects none.
         */
        val DEFAULT = AnalyticsList(AnalyticsData.analyticsList, emptyList())
    }
}
