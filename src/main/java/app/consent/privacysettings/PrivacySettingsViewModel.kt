package app.consent.privacysettings

import android.app.ActivityManager
import navigation.Navigator
import ui.fragment.BaseViewModel
import userdata.UserDataDeleter

/** The privacy settings screen's state: the portal page request and the user-data deletion. */
class PrivacySettingsViewModel(
    navigator: Navigator,
    val activityManager: ActivityManager,
    val addConsentConfig: UserDataDeleter,
    val secondAddConsentConfig: UserDataDeleter,
    val deletionCallback: DeletionCallback,
) : BaseViewModel<Navigator>(navigator) {

    val consentModule get() = this
    val activityManagerHolder get() = this

    /** Set while the deletion is still to be reported through [deletionCallback]. */
    var notifyDeletion = true

    /** Told once when the user's data has been deleted. */
    fun interface DeletionCallback {
        fun onUserDataDeleted(userId: String?)
    }
}
