/*
 * On Save, finds the first header item in the view model's list, logs a save_and_exit analytics
 * event carrying that header's state, then either saves or posts a navigation event. The decision
 * rests on the stored FIREBASE consent, the current FIREBASE value and the a_2.a flag.
 * ConfirmDialogClickListener repeats the same decision without the event.
 */
package consent.adprefs.ui

import android.view.View
import com.lorrafen.analytics.event.Event
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.moloco.sdk.internal.publisher.a_2
import logging.AdPrefsLogger
import settings.SettingsEvent

internal class AdPrefsSaveClickListener(private val fragment: AdPrefsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        var headerData: AdPrefsHeaderData? = null

        // Only the first AdPrefsHeaderData counts; any later ones are ignored.
        for (item in viewModel.itemList) {
            if (item is AdPrefsHeaderData) {
                headerData = item
                break
            }
        }

        // itemList must hold a header when Save is clicked, or this NullPointerException is thrown
        // before anything is logged or saved.
        if (headerData == null) {
            throw NullPointerException("null cannot be cast to non-null type com.lorrafen.consent2.ui.adpreferences.purposes.AdPrefsHeaderData")
        }

        val consentState = headerData!!.state
        val logger = viewModel.logger
        val event = Event.Builder("gdpr_ads_preferences_action")
        logger.commonParams.addTo(event)
        event.put("save_and_exit", "action")
        event.put(AdPrefsLogger.stateValue(consentState), "state")
        Event.send(event.build(), logger.analytics)

        val adPrefsCache = viewModel.adPrefsCache
        val consentMap = adPrefsCache.consentMap

        // A null map, or a missing FIREBASE key, counts as false.
        val firebaseState = consentMap?.get(AnalyticsData.FIREBASE) ?: false
        // This may be null, and null differs from both true and false below.
        val currentFirebaseState = adPrefsCache.currentValues()[AnalyticsData.FIREBASE]
        // a_2.a is only ever raised here; once true it stays true.
        a_2.a = a_2.a || firebaseState
        val isConsentChanged = currentFirebaseState != firebaseState
        // Example: stored true, current false gives a flag of true and a change, so navigation is
        // chosen. Stored true, current true is no change, so save() runs. Current true always
        // leads to save(). Stored false, current null counts as a change, so navigation is chosen
        // if the flag was raised earlier.
        if (a_2.a && currentFirebaseState != true && isConsentChanged) {
            if (viewModel.isEditable) {
                // postValue delivers the event later on the main thread. When isEditable is false,
                // the click logs the event but neither navigates nor saves.
                viewModel.saveEvents.postValue(SettingsEvent.Navigate)
            }
        } else {
            viewModel.save()
        }
    }
}
