package analyticsfilter

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData

/** Services asked for consent by purpose alone. */
fun purposeItems(items: List<AnalyticsData>) = items.filter { it.legIntPurposes.isEmpty() }

/** Services that also claim legitimate interest. */
fun legIntItems(items: List<AnalyticsData>) = items.filter { it.legIntPurposes.isNotEmpty() }
