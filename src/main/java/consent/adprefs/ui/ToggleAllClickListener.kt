/*
 * Flips every purpose consent at once when the select-all card is tapped. It sends an analytics
 * event with the action and the prior state, writes the new value for each cached purpose id, and
 * copies it onto the header, group and purpose rows. Then it refreshes the list and marks the
 * cache as changed.
 */
package consent.adprefs.ui

import android.view.View
import logging.AdPrefsAnalytics

internal class ToggleAllClickListener(
    val viewModel: AdPrefsViewModel,
    val headerData: AdPrefsHeaderData,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Null and false both count as not selected, so the tap selects all. Only true leads to
        // deselecting all.
        val newValue = headerData.isSelected != true
        val oldValue = headerData.isSelected

        with(viewModel.consentStatusController) {
            val event = com.lorrafen.analytics.event.Event.Builder("gdpr_ads_preferences_action")
            consentInfoProvider.fillEvent(event)
            event.put(if (newValue) "accept" else "reject", "action")
            event.put(AdPrefsAnalytics.stateOf(oldValue), "state")
            com.lorrafen.analytics.event.Event.send(event.build(), analytics)
        }

        with(viewModel.cache) {
            purposeIds.forEach {
                consentState().setConsent(it, newValue)
            }
        }

        headerData.isSelected = newValue

        // Groups, their nested purposes and standalone purpose rows are all set, so every toggle
        // matches once updateItems redraws the list.
        viewModel.items.filterIsInstance<PurposeGroupItemData>().forEach { purposeGroup ->
            purposeGroup.selected = newValue

            purposeGroup.purposes.forEach { purpose ->
                purpose.isSelected = newValue
            }
        }

        viewModel.items.filterIsInstance<PurposeItemData>().forEach { purpose ->
            purpose.isSelected = newValue
        }

        viewModel.updateItems()
        viewModel.cache.setChanged(true)
    }

}
