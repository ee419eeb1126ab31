/*
 * Holds the privacy settings screen's state. On creation it starts loading the portal request in
 * viewModelScope and exposes the url with its headers, the load outcome and the derived UI state.
 * It relays dialog and leave-screen signals to the fragment through LiveData that the load
 * coroutine, the page timeout and dialog listeners write to. viewModelScope cancels the load when
 * the view model is cleared.
 */
package app.consent.privacysettings

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.network.ServerSettings
import ccpa.CcpaProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.Navigator
import ui.fragment.BaseViewModel
import userdata.UserDataDeleter

/** The privacy settings screen's state: the portal page request and the user-data deletion. */
class PrivacySettingsViewModel(
    navigator: Navigator,
    val activityManager: ActivityManager,
    val consentDataDeleter: UserDataDeleter,
    val adsDataDeleter: UserDataDeleter,
    val deletionCallback: DeletionCallback,
    val context: Context,
) : BaseViewModel<Navigator>(navigator) {

    /**
     * These four getters return the view model itself.
     */
    val consentModule get() = this
    val activityManagerHolder get() = this
    val contextHolder get() = this
    val deviceInfo get() = this
    val osVersion: String = Build.VERSION.RELEASE

    /** The privacy portal's page. */
    val url = ServerSettings.baseUrl + "privacy"
    val userInfoProvider = UserInfoProvider(context)
    val regionInfoProvider = RegionInfoProvider(context)
    /**
     * Reads the same consent preferences file as ConsentManagerProvider.
     */
    val ccpaProvider = CcpaProvider(context.getSharedPreferences("com.lorrafen.consent", Context.MODE_PRIVATE))

    /** The portal url with its request headers, once they are built. */
    val mutablePageRequest = MutableLiveData<Pair<String, Map<String, String?>>>()
    /**
     * A read-only view of mutablePageRequest for observers.
     */
    val pageRequest: LiveData<Pair<String, Map<String, String?>>> = mutablePageRequest

    /** The page load's timeout, running while the page loads. */
    var pageLoadJob: Job? = null
    /**
     * Has no value until a load ends. dialogState maps it so that Loaded gives accepted true and
     * anything else false, with visible always false.
     */
    val state = MutableLiveData<PrivacySettingsState>()

    /** The progress shows until the page has loaded; the page shows once it has. */
    val dialogState: LiveData<PrivacyUiState> = state.map { PrivacyUiState(it == PrivacySettingsState.Loaded, false) }
    /**
     * LiveData keeps its latest value, so an observer that attaches again receives the last event
     * again.
     */
    val events = MutableLiveData<PrivacyEvent>()

    /** Set when the screen is to be left. */
    val nextScreen = MutableLiveData<Unit>()

    /** Set while the deletion is still to be reported through [deletionCallback]. */
    var notifyDeletion = true

    init {
        // viewModelScope runs on the main dispatcher and is cancelled when the view model is
        // cleared, which stops the load.
        viewModelScope.launch { ConsentLoadCoroutine(this@PrivacySettingsViewModel).load() }
    }

    /** Told once when the user's data has been deleted. */
    fun interface DeletionCallback {
        fun onUserDataDeleted(userId: String?)
    }
}
