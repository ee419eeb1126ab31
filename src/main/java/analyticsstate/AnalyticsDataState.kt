/*
 * An item counts as selected only when the state maps it to true; a missing entry or false means
 * not selected.
 */
package analyticsstate

import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsListStateInfo

/** Whether an analytics item is selected in a consent state. */
internal object AnalyticsDataState {
    fun isSelected(data: AnalyticsData, state: AnalyticsListStateInfo): Boolean = state.effectiveConsent[data] == true
}
