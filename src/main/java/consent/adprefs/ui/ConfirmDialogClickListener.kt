/*
 * When a confirm dialog button is clicked, runs the same FIREBASE check as the Save button, but
 * without the header lookup or the analytics event. It either posts Navigate (only if editable) or
 * calls save().
 */
package consent.adprefs.ui

import android.content.DialogInterface
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import com.moloco.sdk.internal.publisher.a_2
import settings.SettingsEvent

internal class ConfirmDialogClickListener(private val fragment: AdPrefsFragment) : DialogInterface.OnClickListener {

    /**
     * which is ignored, so every dialog button takes this same path.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel

        val adPrefsCache = viewModel.adPrefsCache
        val consentMap = adPrefsCache.consentMap

        val firebaseState = consentMap?.get(AnalyticsData.FIREBASE) ?: false
        val currentFirebaseState = adPrefsCache.currentValues()[AnalyticsData.FIREBASE]
        a_2.a = a_2.a || firebaseState
        val isConsentChanged = currentFirebaseState != firebaseState
        if (a_2.a && currentFirebaseState != true && isConsentChanged) {
            if (viewModel.isEditable) {
                viewModel.saveEvents.postValue(SettingsEvent.Navigate)
            }
        } else {
            viewModel.save()
        }
    }
}
