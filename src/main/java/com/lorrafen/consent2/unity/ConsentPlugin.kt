/*
 * Unity's consent entry points. ConsentInit waits for the final-consent flag and reports through
 * callables on completion or error. The two Show calls open ConsentActivity in a settings mode
 * over the current activity.
 */
package com.lorrafen.consent2.unity

import androidx.room.ConsentOrGsonSupplier
import androidx.room.s_2
import app.consent.ConsentManagerProvider
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.unity.ActivityProvider
import io.reactivex.rxkotlin.subscribeBy
import screen.Mode

/**
 * The consent plug-in that Unity loads; the consent messages to Unity ("EConsent",
 * "EContactSupport") are sent on its behalf.
 */
object ConsentPlugin {

    /** Sends "EConsent" once the consent flow has ended with the final consent (at once if it had). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ConsentInit() {
        // filter skips false values, and firstOrError takes the first true value and stops. If the
        // stream ends without a true value, the error callback runs.
        ConsentManagerProvider.instance.settings.finalConsentProvided().observe().filter { it }.firstOrError().ignoreElement()
            .subscribeBy(onError = s_2(5) as (Throwable) -> Unit, onComplete = ConsentOrGsonSupplier(1) as () -> Unit)
    }

    /** Opens the privacy settings over the game's activity. */
    @JvmStatic
    fun ShowPrivacySettings() = open(Mode.PRIVACY_SETTINGS)

    /** Opens the ad preferences over the game's activity. */
    @JvmStatic
    fun ShowAdPreferences() = open(Mode.AD_PREFERENCES)

    private fun open(mode: Mode): Boolean {
        // Returns false to Unity when there is no activity to start from.
        val activity = ActivityProvider.getActivity() ?: return false
        ConsentActivity.start(activity, mode)
        return true
    }
}
