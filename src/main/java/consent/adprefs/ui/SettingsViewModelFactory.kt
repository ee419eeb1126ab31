/*
 * Builds the AdPrefsViewModel for the ad preferences fragment from the injected collaborators and
 * the SavedStateHandle that the saved-state factory supplies for the owner.
 * AbstractSavedStateViewModelFactory calls create with a key, class and handle. Only classes to
 * which AdPrefsViewModel can be assigned are served, and any other request throws.
 */
package consent.adprefs.ui

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.consent.ConsentManagerImpl
import app.consent2.ConsentStatusController
import adprefs.AdPrefsCache
import lat.LatProviderImpl
import settingsdata.SettingsDataProvider
import resources.ResourceProvider
import delegate.SettingsDelegate

internal class SettingsViewModelFactory(
    owner: AdPrefsFragment,
    private val consentManager: ConsentManagerImpl,
    private val latProvider: LatProviderImpl,
    private val dataProvider: SettingsDataProvider,
    private val resourceProvider: ResourceProvider,
    private val navigator: SettingsNavigator,
    private val logger: ConsentStatusController,
    private val adPrefsCache: AdPrefsCache,
    private val settingsDelegate: SettingsDelegate
) :
    AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom accepts AdPrefsViewModel itself or any supertype such as ViewModel, so
        // the unchecked cast to T holds.
        if (modelClass.isAssignableFrom(AdPrefsViewModel::class.java)) {
            return AdPrefsViewModel(
                consentManager,
                latProvider,
                dataProvider,
                resourceProvider,
                navigator,
                logger,
                handle,
                adPrefsCache,
                settingsDelegate
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
