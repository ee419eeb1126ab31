/*
 * Supplies the CreationExtras for the fragment's view model. It returns the owner's default extras
 * when the owner has a default factory, and CreationExtras.Empty otherwise. Reading
 * lazyOwner.value resolves the shared owner on first use.
 */
package consent.adprefs.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasProvider(private val lazyOwner: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = lazyOwner.value

        val defaultExtras = (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras

        return defaultExtras
            ?: CreationExtras.Empty
    }
}
