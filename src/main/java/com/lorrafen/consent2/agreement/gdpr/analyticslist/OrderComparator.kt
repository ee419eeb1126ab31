package com.lorrafen.consent2.agreement.gdpr.analyticslist

import java.util.Comparator

/**
 * Comparator to sort [AnalyticsData] lists by [AnalyticsData.order].
 */
internal class OrderComparator() : Comparator<AnalyticsData> {

    override fun compare(o1: AnalyticsData, o2: AnalyticsData): Int {
        // Ascending by order; equal orders give 0, so a stable sort keeps their input order.
        return compareValues(o1.order, o2.order)
    }
}
