/*
 * Builds the ViewModelProvider.Factory that creates the privacy settings view model for a
 * fragment. target is cast to PrivacySettingsFragment, so any other target throws
 * ClassCastException. The view model gets the application context, the system ActivityManager, two
 * remote deleters on separate paths and a deletion callback that forwards to the fragment's
 * consentArgs.
 */
package app.consent.privacysettings

import android.app.ActivityManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import userdata.RemoteUserDataDeleter

/** Kind 0: the privacy settings view model's factory, for [target], the fragment. */
class ViewModelFactoryLambda(@JvmField val target: Any?, @JvmField val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val fragment = target as PrivacySettingsFragment
        val context = fragment.requireContext().applicationContext
        return viewModelFactory {
            initializer {
                PrivacySettingsViewModel(
                    fragment.navigator,
                    context.getSystemService(ActivityManager::class.java)!!,
                    RemoteUserDataDeleter("user-data/consent"),
                    RemoteUserDataDeleter("user-data/ads"),
                    { userId -> fragment.consentArgs(userId) },
                    context,
                )
            }
        }
    }
}
