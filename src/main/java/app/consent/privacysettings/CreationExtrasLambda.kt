/*
 * Resolves the lazily held owner on each call and returns its default view model creation extras;
 * an owner without a default factory gives empty extras, and a value that is not a
 * ViewModelStoreOwner fails the cast.
 */
package app.consent.privacysettings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Supplies the creation extras of the lazily resolved view model store owner. */
class CreationExtrasLambda(@JvmField val owner: Lazy<*>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val storeOwner = owner.value as ViewModelStoreOwner
        val factory = storeOwner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
